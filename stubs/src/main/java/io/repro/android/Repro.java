/*
 * Stand-in for the Repro Android SDK (io.repro:repro-android-sdk), which no registry serves here:
 * setup, events and content views. Keeps the token it was set up with and every event and view it
 * is sent, in order, in {@link #sent}; nothing is sent anywhere.
 */
package io.repro.android;

import android.app.Application;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.repro.android.tracking.ViewContentProperties;

public final class Repro {
    /** One event ("track") or content view ("view_content") as it was sent. */
    public static final class Sent {
        public final String kind;
        public final String name;
        public final Map<String, Object> properties;
        /** For a content view, its properties; null for an event. */
        public final ViewContentProperties viewContent;
        /** System.nanoTime() when it was sent, to compare with other back ends. */
        public final long time = System.nanoTime();

        Sent(String kind, String name, Map<String, ?> properties, ViewContentProperties viewContent) {
            this.kind = kind;
            this.name = name;
            this.properties = properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(properties));
            this.viewContent = viewContent;
        }
    }

    /** The token of the last setup; null before any. */
    public static volatile String token;

    public static final List<Sent> sent = new CopyOnWriteArrayList<>();

    private Repro() {
    }

    public static void setup(Application application, String token) {
        Repro.token = token;
    }

    public static void track(String name, Map<String, ?> properties) {
        sent.add(new Sent("track", name, properties, null));
    }

    public static void trackViewContent(String contentId, ViewContentProperties properties) {
        sent.add(new Sent("view_content", contentId, null, properties));
    }
}
