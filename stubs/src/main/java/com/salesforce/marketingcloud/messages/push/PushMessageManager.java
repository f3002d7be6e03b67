/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: the push module's
 * message handling - it keeps the device's push token, tells its own pushes from others by a data key,
 * and shows its own as notifications. Nothing is sent anywhere.
 */
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

public final class PushMessageManager {
    /** The data key every Marketing Cloud push carries: its message id. */
    public static final String MESSAGE_ID_KEY = "_mc_id";

    private final MarketingCloudConfig config;
    private volatile String pushToken;

    public PushMessageManager(MarketingCloudConfig config) {
        this.config = config;
    }

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && message.getData().containsKey(MESSAGE_ID_KEY);
    }

    public void setPushToken(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    /** Shows [message] if it is a Marketing Cloud push; false if it is not one or was not shown. */
    public boolean handleMessage(RemoteMessage message) {
        NotificationMessage notification = NotificationMessage.from(message);
        if (notification == null) return false;
        return NotificationManager.notify(config.context, config.notificationCustomizationOptions, notification);
    }
}
