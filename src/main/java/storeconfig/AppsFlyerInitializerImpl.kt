package storeconfig

import android.content.Context
import app.util.FeatureToggleChecker
import br.com.talbetra.model.config.StoreConfig
import com.shoestock.R

class AppsFlyerInitializerImpl(private val context: Context) : AppsFlyerInitializer {

    /**
     * Feature 15 is the store's AppsFlyer switch: the key is handed on only with it. The callback
     * runs either way, since the session starts from it.
     */
    override fun initialize(storeConfig: StoreConfig, appsFlyer: (key: String) -> Unit) {
        val enabled = FeatureToggleChecker.isToggleEnabled(storeConfig, 15)
        appsFlyer(if (enabled) context.getString(R.string.apps_flyer_api_key) else "")
    }
}
