package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.Deleter;

/**
 * Orma's generated deleter of {@link YLAnalyticsLog}, written by hand with the conditions the app calls.
 */
public class YLAnalyticsLog_Deleter extends Deleter<YLAnalyticsLog, YLAnalyticsLog_Deleter> {
    public YLAnalyticsLog_Deleter(YLAnalyticsLog_Relation relation) {
        super(relation);
    }

    public YLAnalyticsLog_Deleter idLe(long id) {
        return where("id <= ?", id);
    }
}
