package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.Selector;

/**
 * Orma's generated selector of {@link YLSearchBarHistory}, written by hand with the conditions the app calls.
 */
public class YLSearchBarHistory_Selector extends Selector<YLSearchBarHistory, YLSearchBarHistory_Selector> {
    public YLSearchBarHistory_Selector(YLSearchBarHistory_Relation relation) {
        super(relation);
    }

    public YLSearchBarHistory_Selector urlEq(String url) {
        return where("url = ?", url);
    }

    public YLSearchBarHistory_Selector orderByIdDesc() {
        return orderBy("id DESC");
    }
}
