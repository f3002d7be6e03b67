/*
 * Stand-in for Orma (com.github.maskarade.android.orma:orma), which no registry serves here: the INSERT
 * of a model's row into its table.
 */
package com.github.gfx.android.orma;

public class Inserter<Model> {
    private final OrmaConnection conn;
    private final Schema<Model> schema;

    Inserter(OrmaConnection conn, Schema<Model> schema) {
        this.conn = conn;
        this.schema = schema;
    }

    /** Returns the new row's id. */
    public long execute(Model model) {
        return conn.getDatabase().insertOrThrow(schema.getTableName(), null, schema.convertToContentValues(model));
    }
}
