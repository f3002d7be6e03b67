package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

/**
 * Orma's generated relation of {@link YLAnalyticsLog}, written by hand with the members the app calls.
 */
public class YLAnalyticsLog_Relation extends Relation<YLAnalyticsLog> {
    public YLAnalyticsLog_Relation(OrmaConnection conn, YLAnalyticsLog_Schema schema) {
        super(conn, schema);
    }

    @Override
    public YLAnalyticsLog_Selector selector() {
        return new YLAnalyticsLog_Selector(this);
    }

    public YLAnalyticsLog_Deleter deleter() {
        return new YLAnalyticsLog_Deleter(this);
    }
}
