/*
 * Maps each YLSearchBarHistory, a keyword with its page url, to a row of the YLSearchBarHistory
 * table and back, with the id coming from the database.
 */
package li.yapp.sdk.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.github.gfx.android.orma.Schema;

/**
 * Orma's generated schema of {@link YLSearchBarHistory}, written by hand: the table of its rows.
 */
public class YLSearchBarHistory_Schema implements Schema<YLSearchBarHistory> {
    /**
     * The schema is stateless, so one shared instance serves every relation.
     */
    public static final YLSearchBarHistory_Schema INSTANCE = new YLSearchBarHistory_Schema();

    @Override
    public String getTableName() {
        return "YLSearchBarHistory";
    }

    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE YLSearchBarHistory (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, keyword TEXT NOT NULL)";
    }

    @Override
    public ContentValues convertToContentValues(YLSearchBarHistory model) {
        ContentValues values = new ContentValues();
        // Only url and keyword are written. Leaving id out lets AUTOINCREMENT number the row, so a
        // later row gets a larger id than earlier ones, which is what makes ordering by id follow
        // insertion order.
        values.put("url", model.getUrl());
        values.put("keyword", model.getKeyword());
        return values;
    }

    @Override
    public YLSearchBarHistory newModelFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws when a column is missing from the cursor instead of
        // returning -1.
        YLSearchBarHistory model = new YLSearchBarHistory(
                cursor.getString(cursor.getColumnIndexOrThrow("url")),
                cursor.getString(cursor.getColumnIndexOrThrow("keyword")));
        model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        return model;
    }
}
