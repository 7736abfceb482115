package com.salesforce.marketingcloud.sfmcsdk.modules;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's ModuleReadyListener (the SDK is not served by
 * Maven Central): told when a module is ready.
 */
public interface ModuleReadyListener {

    void ready(ModuleInterface module);
}
