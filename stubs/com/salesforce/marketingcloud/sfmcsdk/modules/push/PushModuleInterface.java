package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's PushModuleInterface (the SDK is not served by
 * Maven Central): the managers of the push module.
 */
public interface PushModuleInterface extends ModuleInterface {

    PushMessageManager getPushMessageManager();

    AnalyticsManager getAnalyticsManager();

    InboxMessageManager getInboxMessageManager();

    InAppMessageManager getInAppMessageManager();
}
