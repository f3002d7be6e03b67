/*
 * Stand-in for Orma (com.github.maskarade.android.orma:orma), which no registry serves here: the base of
 * the generated *_Relation classes, one model's table from which selectors, deleters and inserters start.
 */
package com.github.gfx.android.orma;

public abstract class Relation<Model> {
    final OrmaConnection conn;
    final Schema<Model> schema;

    protected Relation(OrmaConnection conn, Schema<Model> schema) {
        this.conn = conn;
        this.schema = schema;
    }

    public abstract Selector<Model, ?> selector();

    public Inserter<Model> inserter() {
        return new Inserter<>(conn, schema);
    }

    public boolean isEmpty() {
        return selector().count() == 0;
    }
}
