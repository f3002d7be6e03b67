package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.Selector;

/**
 * Orma's generated selector of {@link YLBarcodeReaderHistory}, written by hand with the conditions the app calls.
 */
public class YLBarcodeReaderHistory_Selector extends Selector<YLBarcodeReaderHistory, YLBarcodeReaderHistory_Selector> {
    public YLBarcodeReaderHistory_Selector(YLBarcodeReaderHistory_Relation relation) {
        super(relation);
    }

    public YLBarcodeReaderHistory_Selector completionEq(String completion) {
        return where("completion = ?", completion);
    }

    public YLBarcodeReaderHistory_Selector resultEq(String result) {
        return where("result = ?", result);
    }
}
