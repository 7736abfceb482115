package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's AnalyticsManager (the SDK is not served by
 * Maven Central): the tracking call the app makes.
 */
public interface AnalyticsManager {

    void trackInboxOpenEvent(InboxMessage message);
}
