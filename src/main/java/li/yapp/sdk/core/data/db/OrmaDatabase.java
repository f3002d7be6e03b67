/*
 * One OrmaConnection, opened by the Builder on a file named after the app's package, backs the
 * database. Each relationOf call wraps that connection with one table's schema in a new relation
 * object, so relations can be made per query and share the connection's state. Transactions pass
 * straight to the connection: either run before the call returns, or handed back as an RxJava
 * Completable.
 */
package li.yapp.sdk.core.data.db;

import android.content.Context;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import li.yapp.sdk.model.database.YLAnalyticsLog_Relation;
import li.yapp.sdk.model.database.YLAnalyticsLog_Schema;
import li.yapp.sdk.model.database.YLBarcodeReaderHistory_Relation;
import li.yapp.sdk.model.database.YLBarcodeReaderHistory_Schema;
import li.yapp.sdk.model.database.YLSearchBarHistory_Relation;
import li.yapp.sdk.model.database.YLSearchBarHistory_Schema;

/**
 * Orma's generated database class, written by hand with only the members the app calls: the
 * app's tables, one relation per table, and transactions.
 */
public class OrmaDatabase {
    /**
     * Every connection the Builder opens is given this list, so these three schemas are the tables
     * it knows.
     */
    public static final List<Schema<?>> SCHEMAS = Arrays.asList(
            YLSearchBarHistory_Schema.INSTANCE,
            YLBarcodeReaderHistory_Schema.INSTANCE,
            YLAnalyticsLog_Schema.INSTANCE);

    private final OrmaConnection connection;

    public OrmaDatabase(OrmaConnection connection) {
        this.connection = connection;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public YLSearchBarHistory_Relation relationOfYLSearchBarHistory() {
        return new YLSearchBarHistory_Relation(connection, YLSearchBarHistory_Schema.INSTANCE);
    }

    public YLBarcodeReaderHistory_Relation relationOfYLBarcodeReaderHistory() {
        return new YLBarcodeReaderHistory_Relation(connection, YLBarcodeReaderHistory_Schema.INSTANCE);
    }

    public YLAnalyticsLog_Relation relationOfYLAnalyticsLog() {
        return new YLAnalyticsLog_Relation(connection, YLAnalyticsLog_Schema.INSTANCE);
    }

    /**
     * The task runs inside one transaction on the calling thread.
     */
    public void transactionSync(Runnable task) {
        connection.transactionSync(task);
    }

    public Completable transactionAsCompletable(Runnable task) {
        return connection.transactionAsCompletable(task);
    }

    public static class Builder {
        private final Context context;

        /**
         * Package-private, so callers get a Builder through OrmaDatabase.builder.
         */
        Builder(Context context) {
            this.context = context;
        }

        /** Opens the database file "<package name>.orma.db". */
        public OrmaDatabase build() {
            return new OrmaDatabase(new OrmaConnection(context, context.getPackageName() + ".orma.db", SCHEMAS));
        }
    }
}
