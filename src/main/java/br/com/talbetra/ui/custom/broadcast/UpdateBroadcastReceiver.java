/*
 * Relays two in-app local broadcasts to a callback: one asks for a style refresh and one asks to
 * unregister. The static notify methods send these through LocalBroadcastManager. registerObserver
 * creates a receiver bound to one callback and registers it for both actions, and onReceive passes
 * each action to the matching callback method. The returned receiver must later be handed to
 * unregister with a context so the manager drops it.
 */
package br.com.talbetra.ui.custom.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class UpdateBroadcastReceiver extends BroadcastReceiver {
    public static final String UPDATE_STYLE_BROADCAST_INTENT = "br.com.talbetra.ui.custom.broadcast.UPDATE_STYLE_BROADCAST_INTENT";
    public static final String UNREGISTER_STYLE_BROADCAST_INTENT = "br.com.talbetra.ui.custom.broadcast.UNREGISTER_STYLE_BROADCAST_INTENT";
    /**
     * Set only by registerObserver; onReceive calls it without a check, so it must be set before
     * any broadcast arrives.
     */
    private UpdateReceiverCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        // registerObserver filters on the update and unregister actions, so only those reach this
        // receiver through it.
        if(intent.getAction().equals(UPDATE_STYLE_BROADCAST_INTENT)){
            callback.updateStyle();
        }else if(intent.getAction().equals(UNREGISTER_STYLE_BROADCAST_INTENT)){
            callback.unregister();
        }
    }

    public static void notifyMessageReceived(Context context) {
        Intent intent = new Intent(UPDATE_STYLE_BROADCAST_INTENT);
        intent.setPackage(context.getPackageName());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void notifyUnregisterReceived(Context context) {
        Intent intent = new Intent(UNREGISTER_STYLE_BROADCAST_INTENT);
        intent.setPackage(context.getPackageName());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static UpdateBroadcastReceiver registerObserver(UpdateReceiverCallback callback) {
        UpdateBroadcastReceiver updateBroadcastReceiver = new UpdateBroadcastReceiver();
        updateBroadcastReceiver.callback = callback;
        // Registers with the callback's context for the update and unregister actions.
        IntentFilter filter = new IntentFilter(UPDATE_STYLE_BROADCAST_INTENT);
        filter.addAction(UNREGISTER_STYLE_BROADCAST_INTENT);
        // LocalBroadcastManager.getInstance keys its singleton on the application context, so a
        // notify call made from any context in the app reaches this receiver.
        LocalBroadcastManager.getInstance(callback.getContext()).registerReceiver(updateBroadcastReceiver,
                filter);
        return updateBroadcastReceiver;
    }

    /**
     * A single call removes this receiver for both actions, since both were registered through one
     * filter.
     */
    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
