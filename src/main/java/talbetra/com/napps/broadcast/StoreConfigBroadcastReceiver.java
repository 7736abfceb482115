/*
 * Listens for the store-config-updated broadcast action and passes it on to an optional ConfigHost
 * by calling storeConfigUpdated.
 */
package talbetra.com.napps.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.host.ConfigHost;

public class StoreConfigBroadcastReceiver extends BroadcastReceiver {

    public static final int DEFAULT_CODE = 0;

    public ConfigHost storeConfigListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("talbetra.com.napps.broadcast.STORE_CONFIG_UPDATED_BROADCAST_INTENT")) {
            // With no listener assigned, the broadcast is ignored.
            if (!(storeConfigListener == null)) {
                this.storeConfigListener.storeConfigUpdated();
            }
        }

    }
}
