package com.salesforce.marketingcloud.messages.iam;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's InAppMessageManager (the SDK is not served by
 * Maven Central): keeps the app's listener; showMessage asks it and, when it agrees, reports the
 * message shown. No server sends messages, so only the app's own showMessage calls reach it.
 */
public class InAppMessageManager {

    public interface EventListener {
        boolean shouldShowMessage(InAppMessage message);

        void didShowMessage(InAppMessage message);

        void didCloseMessage(InAppMessage message);
    }

    private EventListener listener;

    public void setInAppMessageListener(EventListener listener) {
        this.listener = listener;
    }

    public void showMessage(String messageId) {
        InAppMessage message = new InAppMessage(messageId);
        if (listener != null && listener.shouldShowMessage(message)) {
            listener.didShowMessage(message);
        }
    }
}
