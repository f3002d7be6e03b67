package li.yapp.sdk.model.database;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

/**
 * Orma's generated relation of {@link YLSearchBarHistory}, written by hand with the members the app calls.
 */
public class YLSearchBarHistory_Relation extends Relation<YLSearchBarHistory> {
    public YLSearchBarHistory_Relation(OrmaConnection conn, YLSearchBarHistory_Schema schema) {
        super(conn, schema);
    }

    @Override
    public YLSearchBarHistory_Selector selector() {
        return new YLSearchBarHistory_Selector(this);
    }

    public YLSearchBarHistory_Deleter deleter() {
        return new YLSearchBarHistory_Deleter(this);
    }
}
