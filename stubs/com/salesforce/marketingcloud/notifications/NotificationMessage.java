package com.salesforce.marketingcloud.notifications;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's NotificationMessage (the SDK is not served by
 * Maven Central): a push message with its URL.
 */
public class NotificationMessage {

    private final String url;

    public NotificationMessage(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }
}
