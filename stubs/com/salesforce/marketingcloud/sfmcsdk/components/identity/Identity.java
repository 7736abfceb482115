package com.salesforce.marketingcloud.sfmcsdk.components.identity;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's Identity (the SDK is not served by Maven
 * Central): keeps the profile id.
 */
public class Identity {

    private String profileId;

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
