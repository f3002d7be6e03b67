/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: the app's hook that
 * turns a URL carried by a message into the PendingIntent to open (null: the SDK opens nothing itself).
 */
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}
