package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's CdpModuleInterface (the SDK is not served by
 * Maven Central): the type of the SDK's CDP module.
 */
public interface CdpModuleInterface extends ModuleInterface {
}
