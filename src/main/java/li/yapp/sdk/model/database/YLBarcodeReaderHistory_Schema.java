/*
 * Maps each YLBarcodeReaderHistory to a row of the YLBarcodeReaderHistory table and back.
 * convertToContentValues writes completion and result, and newModelFromCursor reads both plus the
 * id the database assigned.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.github.gfx.android.orma.Schema;

/**
 * Orma's generated schema of {@link YLBarcodeReaderHistory}, written by hand: the table of its rows.
 */
public class YLBarcodeReaderHistory_Schema implements Schema<YLBarcodeReaderHistory> {
    /**
     * The schema is stateless, so one shared instance is enough.
     */
    public static final YLBarcodeReaderHistory_Schema INSTANCE = new YLBarcodeReaderHistory_Schema();

    @Override
    public String getTableName() {
        return "YLBarcodeReaderHistory";
    }

    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE YLBarcodeReaderHistory (id INTEGER PRIMARY KEY AUTOINCREMENT, completion TEXT NOT NULL, result TEXT NOT NULL)";
    }

    @Override
    public ContentValues convertToContentValues(YLBarcodeReaderHistory model) {
        ContentValues values = new ContentValues();
        // Only completion and result go in; because id is left out, AUTOINCREMENT assigns it on
        // insert.
        values.put("completion", model.getCompletion());
        values.put("result", model.getResult());
        return values;
    }

    @Override
    public YLBarcodeReaderHistory newModelFromCursor(Cursor cursor) {
        // The constructor takes the two text columns, and the id is set afterwards because it is
        // not a constructor parameter; getColumnIndexOrThrow throws if the cursor lacks any of the
        // three columns.
        YLBarcodeReaderHistory model = new YLBarcodeReaderHistory(
                cursor.getString(cursor.getColumnIndexOrThrow("completion")),
                cursor.getString(cursor.getColumnIndexOrThrow("result")));
        model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        return model;
    }
}
