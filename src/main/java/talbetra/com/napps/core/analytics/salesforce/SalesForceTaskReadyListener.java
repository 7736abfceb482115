/*
 * Once the Salesforce push module is ready, hands its in-app message manager to a stored
 * Function1. That argument is the type CustomApplicationFunction casts to when its type is 0.
 */
package talbetra.com.napps.core.analytics.salesforce;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import kotlin.jvm.functions.Function1;


public final class SalesForceTaskReadyListener implements PushModuleReadyListener {

    @Override
    public void ready(ModuleInterface module) {
        PushModuleReadyListener.super.ready(module);
    }

    public final Function1 callback;

    public SalesForceTaskReadyListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void ready(PushModuleInterface module) {
        // The callback's return value is ignored.
        callback.invoke(module.getInAppMessageManager());
    }
}
