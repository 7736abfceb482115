package storeconfig

import android.content.Context
import app.util.FeatureToggleChecker
import br.com.talbetra.model.config.StoreConfig
import com.shoestock.R

class AppsFlyerInitializerImpl(private val context: Context) : AppsFlyerInitializer {

    /**
     * Feature 15 is the store's AppsFlyer switch; without it, or without a key, nothing is called.
     */
    override fun initialize(storeConfig: StoreConfig, appsFlyer: (key: String) -> Unit) {
        val key = context.getString(R.string.apps_flyer_api_key)
        if (FeatureToggleChecker.isToggleEnabled(storeConfig, 15) && key.isNotEmpty()) {
            appsFlyer(key)
        }
    }
}
