/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: the SDK's
 * notifications - its default channel, posting a push message as a notification whose tap intent
 * carries the message (EXTRA_MESSAGE), and reading the message back from such an intent.
 */
package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public final class NotificationManager {
    public static final String EXTRA_MESSAGE = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE";
    public static final String DEFAULT_CHANNEL_ID = "marketing_cloud_default";
    static final String DEFAULT_CHANNEL_NAME = "Notifications";

    /** Chooses the intent a tap on the notification of [message] opens. */
    public interface NotificationLaunchIntentProvider {
        PendingIntent getNotificationPendingIntent(Context context, NotificationMessage message);
    }

    /** Chooses the channel the notification of [message] is posted on. */
    public interface NotificationChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage message);
    }

    private NotificationManager() {
    }

    /** Creates (or keeps) the SDK's default channel and returns its id. */
    public static String createDefaultNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager system = context.getSystemService(android.app.NotificationManager.class);
            if (system.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                system.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME,
                        android.app.NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return DEFAULT_CHANNEL_ID;
    }

    /** The message a notification's intent carries, or null if it carries none. */
    public static NotificationMessage extractMessage(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_MESSAGE)) return null;
        return NotificationMessage.fromBytes(intent.getByteArrayExtra(EXTRA_MESSAGE));
    }

    /** Posts [message] as the options say; false if notifications are off for the app. */
    public static boolean notify(Context context, NotificationCustomizationOptions options, NotificationMessage message) {
        NotificationManagerCompat system = NotificationManagerCompat.from(context);
        if (!system.areNotificationsEnabled()) return false;
        String channelId = options.channelIdProvider != null
                ? options.channelIdProvider.getNotificationChannelId(context, message)
                : createDefaultNotificationChannel(context);
        int notificationId = message.id() != null ? message.id().hashCode() : (int) System.currentTimeMillis();
        PendingIntent contentIntent = options.launchIntentProvider != null
                ? options.launchIntentProvider.getNotificationPendingIntent(context, message)
                : defaultLaunchIntent(context, notificationId, message);
        CharSequence title = message.title() != null
                ? message.title() : context.getApplicationInfo().loadLabel(context.getPackageManager());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(options.smallIconResId)
                .setContentTitle(title)
                .setContentText(message.alert())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.alert()))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        try {
            system.notify(notificationId, builder.build());
        } catch (SecurityException e) {
            return false;
        }
        return true;
    }

    /** The app's launcher activity (or the app itself), carrying the message. */
    private static PendingIntent defaultLaunchIntent(Context context, int requestCode, NotificationMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message.toBytes());
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
