/*
 * Stand-in for Orma (com.github.maskarade.android.orma:orma), which no registry serves here: the base of
 * the generated *_Selector classes, a SELECT over one table. Rows come in the given order, or else in
 * insertion (rowid) order, as SQLite scans a table.
 */
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.NoSuchElementException;

import io.reactivex.Observable;

public abstract class Selector<Model, S extends Selector<Model, S>> extends OrmaConditionBase<Model, S> {
    private String orderBy = "_rowid_";

    protected Selector(Relation<Model> relation) {
        super(relation);
    }

    @SuppressWarnings("unchecked")
    protected S orderBy(String orderingTerm) {
        orderBy = orderingTerm;
        return (S) this;
    }

    private Cursor query(String limit) {
        return conn.getDatabase().query(schema.getTableName(), null, getWhereClause(), getBindArgs(),
                null, null, orderBy, limit);
    }

    public int count() {
        return (int) DatabaseUtils.queryNumEntries(conn.getDatabase(), schema.getTableName(), getWhereClause(),
                getBindArgs());
    }

    /** The first row; throws NoSuchElementException when none matches. */
    public Model first() {
        try (Cursor cursor = query("1")) {
            if (!cursor.moveToFirst()) {
                throw new NoSuchElementException("no row in " + schema.getTableName());
            }
            return schema.newModelFromCursor(cursor);
        }
    }

    /** Runs the query when subscribed and emits each row. */
    public Observable<Model> executeAsObservable() {
        return Observable.create(emitter -> {
            try (Cursor cursor = query(null)) {
                while (cursor.moveToNext()) {
                    emitter.onNext(schema.newModelFromCursor(cursor));
                }
            }
            emitter.onComplete();
        });
    }
}
