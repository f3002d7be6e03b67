package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.Deleter;

/**
 * Orma's generated deleter of {@link YLSearchBarHistory}, written by hand with the conditions the app calls.
 */
public class YLSearchBarHistory_Deleter extends Deleter<YLSearchBarHistory, YLSearchBarHistory_Deleter> {
    public YLSearchBarHistory_Deleter(YLSearchBarHistory_Relation relation) {
        super(relation);
    }

    public YLSearchBarHistory_Deleter idEq(long id) {
        return where("id = ?", id);
    }
}
