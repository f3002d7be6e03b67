package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.Selector;

/**
 * Orma's generated selector of {@link YLAnalyticsLog}, written by hand with the conditions the app calls.
 */
public class YLAnalyticsLog_Selector extends Selector<YLAnalyticsLog, YLAnalyticsLog_Selector> {
    public YLAnalyticsLog_Selector(YLAnalyticsLog_Relation relation) {
        super(relation);
    }

    public YLAnalyticsLog_Selector orderByIdAsc() {
        return orderBy("id ASC");
    }
}
