package storeconfig

import br.com.talbetra.model.config.StoreConfig

/**
 * Hands the AppsFlyer key to appsFlyer when the store enables AppsFlyer.
 */
interface AppsFlyerInitializer {
    fun initialize(storeConfig: StoreConfig, appsFlyer: (key: String) -> Unit)
}
