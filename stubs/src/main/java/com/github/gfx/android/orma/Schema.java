/*
 * Stand-in for Orma (com.github.maskarade.android.orma:orma), which no registry serves here: the
 * description of one model's table that the generated *_Schema classes implement.
 */
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.database.Cursor;

public interface Schema<Model> {
    String getTableName();

    String getCreateTableStatement();

    /** The model's column values, less the auto-incremented primary key. */
    ContentValues convertToContentValues(Model model);

    /** The model of the cursor's current row. */
    Model newModelFromCursor(Cursor cursor);
}
