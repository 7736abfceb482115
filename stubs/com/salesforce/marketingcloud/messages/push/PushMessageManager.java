package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's PushMessageManager (the SDK is not served by
 * Maven Central): keeps the push switch and token; no server is reached.
 */
public class PushMessageManager {

    private boolean pushEnabled;
    private String pushToken;

    public void enablePush() {
        pushEnabled = true;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushToken(String token) {
        pushToken = token;
    }

    /** The stand-in shows no notification, so it handles no message. */
    public boolean handleMessage(RemoteMessage message) {
        return false;
    }

    /** A Marketing Cloud push carries "SFMC" under "_sid" in its data. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }
}
