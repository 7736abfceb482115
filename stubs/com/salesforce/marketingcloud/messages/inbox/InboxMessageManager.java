package com.salesforce.marketingcloud.messages.inbox;

import java.util.List;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's InboxMessageManager (the SDK is not served by
 * Maven Central): the inbox calls the app makes.
 */
public interface InboxMessageManager {

    List<InboxMessage> getMessages();

    int getUnreadMessageCount();

    void setMessageRead(String messageId);

    void deleteMessage(String messageId);
}
