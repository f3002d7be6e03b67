/*
 * Maps YLAnalyticsLog rows to and from the YLAnalyticsLog table, where the database assigns the id
 * and the only other column holds the event as JSON text.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.github.gfx.android.orma.Schema;

/**
 * Orma's generated schema of {@link YLAnalyticsLog}, written by hand: the table of its rows.
 */
public class YLAnalyticsLog_Schema implements Schema<YLAnalyticsLog> {
    /**
     * The schema holds no state, so one shared instance serves every relation of the table.
     */
    public static final YLAnalyticsLog_Schema INSTANCE = new YLAnalyticsLog_Schema();

    @Override
    public String getTableName() {
        return "YLAnalyticsLog";
    }

    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE YLAnalyticsLog (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL)";
    }

    @Override
    public ContentValues convertToContentValues(YLAnalyticsLog model) {
        ContentValues values = new ContentValues();
        // The id is left out, so on insert AUTOINCREMENT gives the row a new id.
        values.put("json", model.getJson());
        return values;
    }

    @Override
    public YLAnalyticsLog newModelFromCursor(Cursor cursor) {
        YLAnalyticsLog model = new YLAnalyticsLog(cursor.getString(cursor.getColumnIndexOrThrow("json")));
        // The id is not a constructor parameter, so it is set after the model is built;
        // getColumnIndexOrThrow throws if the cursor lacks either column.
        model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        return model;
    }
}
