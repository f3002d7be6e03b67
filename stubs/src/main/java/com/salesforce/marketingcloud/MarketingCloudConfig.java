/*
 * Stand-in for the Salesforce Marketing Cloud SDK (MarketingCloudSdk), which no registry serves here:
 * the push module's settings (app id, access token, server, MID, analytics switches, delayed
 * registration, notification options, URL handler), built once and then read by the push module.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * Holds the push settings in public final fields copied from the Builder when build() succeeds,
 * whereas the SDK's own config exposes them through accessor methods.
 */
public final class MarketingCloudConfig {
    public final Context context;
    public final String applicationId;
    public final String accessToken;
    public final String marketingCloudServerUrl;
    public final String mid;
    public final boolean analyticsEnabled;
    public final boolean piAnalyticsEnabled;
    public final boolean delayRegistrationUntilContactKeyIsSet;
    public final NotificationCustomizationOptions notificationCustomizationOptions;
    public final UrlHandler urlHandler;

    private MarketingCloudConfig(Builder b, Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        applicationId = b.applicationId;
        accessToken = b.accessToken;
        marketingCloudServerUrl = b.serverUrl;
        mid = b.mid;
        analyticsEnabled = b.analyticsEnabled;
        piAnalyticsEnabled = b.piAnalyticsEnabled;
        delayRegistrationUntilContactKeyIsSet = b.delayRegistration;
        notificationCustomizationOptions = b.notificationOptions;
        urlHandler = b.urlHandler;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String serverUrl;
        private String mid;
        private boolean analyticsEnabled;
        private boolean piAnalyticsEnabled;
        private boolean delayRegistration;
        private NotificationCustomizationOptions notificationOptions;
        private UrlHandler urlHandler;

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }
        public Builder setAccessToken(String accessToken) { this.accessToken = accessToken; return this; }
        public Builder setMarketingCloudServerUrl(String url) { this.serverUrl = url; return this; }
        public Builder setMid(String mid) { this.mid = mid; return this; }
        public Builder setAnalyticsEnabled(boolean enabled) { this.analyticsEnabled = enabled; return this; }
        public Builder setPiAnalyticsEnabled(boolean enabled) { this.piAnalyticsEnabled = enabled; return this; }
        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) { this.delayRegistration = delay; return this; }
        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) { this.notificationOptions = options; return this; }
        public Builder setUrlHandler(UrlHandler handler) { this.urlHandler = handler; return this; }

        /** The app id, access token and server are required, as the SDK cannot register without them. */
        public MarketingCloudConfig build(Context context) {
            if (isEmpty(applicationId) || isEmpty(accessToken) || isEmpty(serverUrl)) {
                throw new IllegalStateException("applicationId, accessToken and marketingCloudServerUrl are required");
            }
            if (notificationOptions == null) {
                throw new IllegalStateException("notificationCustomizationOptions are required");
            }
            return new MarketingCloudConfig(this, context);
        }

        private static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }
    }
}
