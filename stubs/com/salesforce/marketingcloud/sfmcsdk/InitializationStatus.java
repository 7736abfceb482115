package com.salesforce.marketingcloud.sfmcsdk;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's InitializationStatus (the SDK is not served by
 * Maven Central): the stand-in SDK always configures successfully.
 */
public enum InitializationStatus {
    SUCCESS
}
