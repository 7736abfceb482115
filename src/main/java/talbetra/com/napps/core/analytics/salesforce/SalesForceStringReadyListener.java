/*
 * Applies a stored string to the Salesforce push module once it is ready. Type 0 passes it to the
 * in-app message manager's showMessage, and every other type sets it as the push token.
 */
package talbetra.com.napps.core.analytics.salesforce;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;


public final class SalesForceStringReadyListener implements PushModuleReadyListener {

    @Override
    public void ready(ModuleInterface module) {
        PushModuleReadyListener.super.ready(module);
    }

    /**
     * Passed through unchanged; nothing here checks it for null or emptiness before the module
     * call.
     */
    public final String value;
    public final int type;

    public SalesForceStringReadyListener(String value, int type) {
        this.type = type;
        this.value = value;
    }


    @Override
    public final void ready(PushModuleInterface module) {
        switch (type) {
            case 0:
                module.getInAppMessageManager().showMessage(value);
                return;
            // Every non-zero type is treated as a token update.
            default:
                module.getPushMessageManager().setPushToken(value);
                return;
        }
    }
}
