package com.salesforce.marketingcloud.sfmcsdk.modules;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's ModuleInterface (the SDK is not served by
 * Maven Central): the common type of the SDK's modules.
 */
public interface ModuleInterface {
}
