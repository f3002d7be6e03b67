/*
 * Stand-in for Google Analytics for Android (play-services-analytics), whose classes no registry
 * serves here: a tracker keeps the hits it is sent, each stamped with its tracking id and the
 * current screen name, in [sent].
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final List<Map<String, String>> sent = new ArrayList<>();
    private final String trackingId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> stamped = new HashMap<>(hit);
        stamped.put("&tid", trackingId);
        if (screenName != null) {
            stamped.put("&cd", screenName);
        }
        stamped.put("&aid", String.valueOf(advertisingIdCollection));
        sent.add(stamped);
    }
}
