/*
 * Stand-in for the KARTE Android SDK (io.karte.android:core), which no registry serves here: the
 * tracker of events and views. Keeps every event and view it is sent, in order, in {@link #sent};
 * nothing is sent anywhere.
 */
package io.karte.android.tracking;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Tracker {
    /** One event ("track") or view ("view") as it was sent. */
    public static final class Sent {
        public final String kind;
        public final String name;
        public final String title;
        public final Map<String, Object> values;
        /** System.nanoTime() when it was sent, to compare with other back ends. */
        public final long time = System.nanoTime();

        Sent(String kind, String name, String title, Map<String, ?> values) {
            this.kind = kind;
            this.name = name;
            this.title = title;
            this.values = values == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(values));
        }
    }

    public static final List<Sent> sent = new CopyOnWriteArrayList<>();

    private Tracker() {
    }

    public static void track(String name, Map<String, ?> values) {
        sent.add(new Sent("track", name, null, values));
    }

    public static void view(String viewName, String title, Map<String, ?> values) {
        sent.add(new Sent("view", viewName, title, values));
    }
}
