/*
 * Stand-in for Orma (com.github.maskarade.android.orma:orma), which no registry serves here: the base of
 * the generated *_Deleter classes, a DELETE of the rows that match its conditions (every row without any).
 */
package com.github.gfx.android.orma;

public abstract class Deleter<Model, D extends Deleter<Model, D>> extends OrmaConditionBase<Model, D> {
    protected Deleter(Relation<Model> relation) {
        super(relation);
    }

    /** Returns the number of rows deleted. */
    public int execute() {
        return conn.getDatabase().delete(schema.getTableName(), getWhereClause(), getBindArgs());
    }
}
