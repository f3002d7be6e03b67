/*
 * Stand-in for Orma (com.github.maskarade.android.orma:orma), which no registry serves here: the
 * connection. Opens the database file through SQLiteOpenHelper, creating every schema's table on the
 * first open, and runs tasks in a transaction (committed when the task returns, rolled back if it throws).
 */
package com.github.gfx.android.orma;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import io.reactivex.Completable;

public class OrmaConnection {
    private final SQLiteOpenHelper helper;

    public OrmaConnection(Context context, String name, List<Schema<?>> schemas) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Schema<?> schema : schemas) {
                    db.execSQL(schema.getCreateTableStatement());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void transactionSync(Runnable task) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Completable transactionAsCompletable(Runnable task) {
        return Completable.fromAction(() -> transactionSync(task));
    }
}
