/*
 * Copies the builder's settings into these public final fields when build is called, ignoring the
 * context and checking nothing, so a config missing its application id or access token still
 * builds in this stub, unlike the SDK, whose builder throws when a required setting is missing.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's MarketingCloudConfig (the SDK is not served by
 * Maven Central): holds the settings its builder is given.
 */
public class MarketingCloudConfig {

    public final String applicationId;
    public final String accessToken;
    public final String marketingCloudServerUrl;
    public final String mid;
    public final boolean piAnalyticsEnabled;
    public final boolean analyticsEnabled;
    public final boolean inboxEnabled;
    public final NotificationCustomizationOptions notificationCustomizationOptions;
    public final UrlHandler urlHandler;

    private MarketingCloudConfig(Builder builder) {
        applicationId = builder.applicationId;
        accessToken = builder.accessToken;
        marketingCloudServerUrl = builder.marketingCloudServerUrl;
        mid = builder.mid;
        piAnalyticsEnabled = builder.piAnalyticsEnabled;
        analyticsEnabled = builder.analyticsEnabled;
        inboxEnabled = builder.inboxEnabled;
        notificationCustomizationOptions = builder.notificationCustomizationOptions;
        urlHandler = builder.urlHandler;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String applicationId;
        private String accessToken;
        private String marketingCloudServerUrl;
        private String mid;
        private boolean piAnalyticsEnabled;
        private boolean analyticsEnabled;
        private boolean inboxEnabled;
        private NotificationCustomizationOptions notificationCustomizationOptions;
        private UrlHandler urlHandler;

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }

        public Builder setAccessToken(String accessToken) { this.accessToken = accessToken; return this; }

        public Builder setMarketingCloudServerUrl(String url) { this.marketingCloudServerUrl = url; return this; }

        public Builder setMid(String mid) { this.mid = mid; return this; }

        public Builder setPiAnalyticsEnabled(boolean enabled) { this.piAnalyticsEnabled = enabled; return this; }

        public Builder setAnalyticsEnabled(boolean enabled) { this.analyticsEnabled = enabled; return this; }

        public Builder setInboxEnabled(boolean enabled) { this.inboxEnabled = enabled; return this; }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationCustomizationOptions = options;
            return this;
        }

        public Builder setUrlHandler(UrlHandler urlHandler) { this.urlHandler = urlHandler; return this; }

        public MarketingCloudConfig build(Context context) {
            return new MarketingCloudConfig(this);
        }
    }
}
