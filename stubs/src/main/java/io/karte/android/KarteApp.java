/*
 * Stand-in for the KARTE Android SDK (io.karte.android:core), which no registry serves here: the
 * setup of the SDK. Keeps the app key it was set up with; nothing is sent anywhere.
 */
package io.karte.android;

import android.content.Context;

public final class KarteApp {
    /** The app key of the last setup; null before any. */
    public static volatile String appKey;

    private KarteApp() {
    }

    public static void setup(Context context, String appKey) {
        KarteApp.appKey = appKey;
    }
}
