package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's CdpModuleReadyListener (the SDK is not served
 * by Maven Central).
 */
public interface CdpModuleReadyListener extends ModuleReadyListener {

    void ready(CdpModuleInterface module);

    /** The CDP module's ready call, handed on as the CDP module. */
    @Override
    default void ready(ModuleInterface module) {
        ready((CdpModuleInterface) module);
    }
}
