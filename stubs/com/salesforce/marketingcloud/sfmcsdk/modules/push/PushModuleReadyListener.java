package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's PushModuleReadyListener (the SDK is not served
 * by Maven Central).
 */
public interface PushModuleReadyListener extends ModuleReadyListener {

    void ready(PushModuleInterface module);

    /** The push module's ready call, handed on as the push module. */
    @Override
    default void ready(ModuleInterface module) {
        ready((PushModuleInterface) module);
    }
}
