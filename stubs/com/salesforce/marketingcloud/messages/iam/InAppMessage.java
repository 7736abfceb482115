package com.salesforce.marketingcloud.messages.iam;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's InAppMessage (the SDK is not served by Maven
 * Central): a message with its id.
 */
public class InAppMessage {

    private final String id;

    public InAppMessage(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
