/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: one push message as
 * the SDK reads it from the data of a Firebase RemoteMessage (its id, title, alert text and the
 * custom keys the sender added), and as it travels in a notification's intent (EXTRA_MESSAGE bytes).
 */
package com.salesforce.marketingcloud.notifications;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationMessage {
    /** Data keys the SDK reads itself; every other data entry is a custom key. */
    static final String KEY_TITLE = "title";
    static final String KEY_ALERT = "alert";

    private final String id;
    private final String title;
    private final String alert;
    private final Map<String, String> customKeys;

    NotificationMessage(String id, String title, String alert, Map<String, String> customKeys) {
        this.id = id;
        this.title = title;
        this.alert = alert;
        this.customKeys = Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
    }

    public String id() { return id; }
    public String title() { return title; }
    public String alert() { return alert; }
    public Map<String, String> customKeys() { return customKeys; }

    /** The message a Marketing Cloud push carries, or null if [message] is not one. */
    public static NotificationMessage from(RemoteMessage message) {
        if (!PushMessageManager.isMarketingCloudPush(message)) return null;
        Map<String, String> data = message.getData();
        String title = data.get(KEY_TITLE);
        String alert = data.get(KEY_ALERT);
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            if (title == null) title = notification.getTitle();
            if (alert == null) alert = notification.getBody();
        }
        Map<String, String> custom = new LinkedHashMap<>(data);
        custom.remove(PushMessageManager.MESSAGE_ID_KEY);
        custom.remove(KEY_TITLE);
        custom.remove(KEY_ALERT);
        return new NotificationMessage(data.get(PushMessageManager.MESSAGE_ID_KEY), title, alert, custom);
    }

    byte[] toBytes() {
        try {
            JSONObject json = new JSONObject()
                    .put("id", id).put(KEY_TITLE, title).put(KEY_ALERT, alert)
                    .put("customKeys", new JSONObject(customKeys));
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null if [bytes] are not a message this SDK wrote. */
    static NotificationMessage fromBytes(byte[] bytes) {
        if (bytes == null) return null;
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            Map<String, String> custom = new LinkedHashMap<>();
            JSONObject keys = json.optJSONObject("customKeys");
            if (keys != null) {
                for (Iterator<String> it = keys.keys(); it.hasNext(); ) {
                    String key = it.next();
                    custom.put(key, keys.getString(key));
                }
            }
            return new NotificationMessage(json.optString("id", null), json.optString(KEY_TITLE, null),
                    json.optString(KEY_ALERT, null), custom);
        } catch (JSONException e) {
            return null;
        }
    }
}
