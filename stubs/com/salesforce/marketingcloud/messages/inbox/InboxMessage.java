/*
 * Holds one inbox message's values, fixed at construction, and returns each from the accessor of
 * the same name.
 */
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's InboxMessage (the SDK is not served by Maven
 * Central): one inbox message with the accessors the app reads.
 */
public class InboxMessage {

    private final String id;
    private final String subject;
    private final String url;
    private final Date sendDateUtc;
    private final Date endDateUtc;
    private final String custom;
    private final boolean read;
    private final boolean deleted;

    public InboxMessage(String id, String subject, String url, Date sendDateUtc, Date endDateUtc,
                        String custom, boolean read, boolean deleted) {
        this.id = id;
        this.subject = subject;
        this.url = url;
        this.sendDateUtc = sendDateUtc;
        this.endDateUtc = endDateUtc;
        this.custom = custom;
        this.read = read;
        this.deleted = deleted;
    }

    public String id() {
        return id;
    }

    public String subject() {
        return subject;
    }

    public String url() {
        return url;
    }

    public Date sendDateUtc() {
        return sendDateUtc;
    }

    public Date endDateUtc() {
        return endDateUtc;
    }

    public String custom() {
        return custom;
    }

    public boolean read() {
        return read;
    }

    public boolean deleted() {
        return deleted;
    }
}
