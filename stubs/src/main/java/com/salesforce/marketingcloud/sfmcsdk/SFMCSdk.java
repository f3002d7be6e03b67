/*
 * Stand-in for the Salesforce Marketing Cloud SDK's entry point (SFMCSdk), which no registry serves here:
 * configure() sets the SDK up once with its modules; requestSdk() hands the SDK to a listener as soon as it
 * is configured (at once if it already is, else when configure() runs); the SDK holds the identity (profile
 * id and attributes) and the push module. Listeners are called on the calling thread; nothing is sent.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class SFMCSdk {
    private static SFMCSdk instance;
    private static final List<SFMCSdkReadyListener> waiting = new ArrayList<>();

    private final Identity identity = new Identity();
    private final PushModuleInterface pushModule;

    private SFMCSdk(SFMCSdkModuleConfig config) {
        pushModule = config.getPushModuleConfig() == null ? null : new PushModule(config.getPushModuleConfig());
    }

    /** Sets the SDK up with [config]; a later call sets it up anew. */
    public static void configure(Context context, SFMCSdkModuleConfig config, InitializationListener listener) {
        List<SFMCSdkReadyListener> ready;
        SFMCSdk sdk = new SFMCSdk(config);
        synchronized (SFMCSdk.class) {
            instance = sdk;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (listener != null) listener.complete(new InitializationStatus(InitializationStatus.Status.SUCCESS));
        for (SFMCSdkReadyListener l : ready) l.ready(sdk);
    }

    public static void requestSdk(SFMCSdkReadyListener listener) {
        SFMCSdk sdk;
        synchronized (SFMCSdk.class) {
            sdk = instance;
            if (sdk == null) waiting.add(listener);
        }
        if (sdk != null) listener.ready(sdk);
    }

    public Identity getIdentity() {
        return identity;
    }

    /** Hands the push module to [listener]; never, if the SDK was configured without one. */
    public void mp(PushModuleReadyListener listener) {
        if (pushModule != null) listener.ready(pushModule);
    }
}
