/*
 * Defers work until the Salesforce push module is ready. In ready(PushModuleInterface), the
 * constructor's payload and type decide whether a Function1 receives the inbox message manager or
 * a RemoteMessage goes to the push message manager.
 */
package talbetra.com.napps.core.analytics.salesforce;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import kotlin.jvm.functions.Function1;


public final class SalesForceCallbackReadyListener implements PushModuleReadyListener {

    @Override
    public void ready(ModuleInterface module) {
        // The generic ModuleInterface overload only runs the interface default; the real work
        // happens in the PushModuleInterface overload below.
        PushModuleReadyListener.super.ready(module);
    }

    public final Object payload;
    public final int type;

    public SalesForceCallbackReadyListener(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void ready(PushModuleInterface module) {
        // type tells whether the payload is a callback or a received message
        switch (type) {
            case 0:
                ((Function1) payload).invoke(module.getInboxMessageManager());
                return;
            // Every non-zero type treats payload as a RemoteMessage, so any other payload fails
            // with ClassCastException.
            default:
                module.getPushMessageManager().handleMessage((RemoteMessage) payload);
                return;
        }
    }
}
