package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.Deleter;

/**
 * Orma's generated deleter of {@link YLBarcodeReaderHistory}, written by hand with the conditions the app calls.
 */
public class YLBarcodeReaderHistory_Deleter extends Deleter<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Deleter> {
    public YLBarcodeReaderHistory_Deleter(YLBarcodeReaderHistory_Relation relation) {
        super(relation);
    }

    public YLBarcodeReaderHistory_Deleter idEq(long id) {
        return where("id = ?", id);
    }
}
