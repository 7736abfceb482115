package com.salesforce.marketingcloud.sfmcsdk.modules.push;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's PushModuleReadyListener (the SDK is not served
 * by Maven Central).
 */
public interface PushModuleReadyListener {

    void ready(PushModuleInterface module);
}
