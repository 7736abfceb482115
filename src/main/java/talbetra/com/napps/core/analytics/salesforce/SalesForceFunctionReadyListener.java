/*
 * Once the Salesforce push module reports ready, passes its analytics manager to a stored Kotlin
 * Function1. The ModuleInterface overload only calls the interface default.
 */
package talbetra.com.napps.core.analytics.salesforce;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import kotlin.jvm.functions.Function1;


public final class SalesForceFunctionReadyListener implements PushModuleReadyListener {

    @Override
    public void ready(ModuleInterface module) {
        PushModuleReadyListener.super.ready(module);
    }

    /**
     * Invoked once per ready call on this listener; the value it returns is discarded.
     */
    public final Function1 callback;

    public SalesForceFunctionReadyListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void ready(PushModuleInterface module) {
        callback.invoke(module.getAnalyticsManager());
    }
}
