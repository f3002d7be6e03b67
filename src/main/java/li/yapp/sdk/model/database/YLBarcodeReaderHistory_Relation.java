package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

/**
 * Orma's generated relation of {@link YLBarcodeReaderHistory}, written by hand with the members the app calls.
 */
public class YLBarcodeReaderHistory_Relation extends Relation<YLBarcodeReaderHistory> {
    public YLBarcodeReaderHistory_Relation(OrmaConnection conn, YLBarcodeReaderHistory_Schema schema) {
        super(conn, schema);
    }

    @Override
    public YLBarcodeReaderHistory_Selector selector() {
        return new YLBarcodeReaderHistory_Selector(this);
    }

    public YLBarcodeReaderHistory_Deleter deleter() {
        return new YLBarcodeReaderHistory_Deleter(this);
    }
}
