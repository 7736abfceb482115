package storeconfig

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.custom.manager.StyleManager

/**
 * Updates the styles from the config's app section, then tells the open screens
 * (StoreConfigBroadcastReceiver) that the store config changed.
 */
class StyleAndBroadcastStoreConfigApplier(private val context: Context) : StoreConfigApplier {

    override fun apply(storeConfig: StoreConfig) {
        storeConfig.configuration?.app?.let { StyleManager.update(it.styles, it.properties, context) }
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("talbetra.com.napps.broadcast.STORE_CONFIG_UPDATED_BROADCAST_INTENT"))
    }
}
