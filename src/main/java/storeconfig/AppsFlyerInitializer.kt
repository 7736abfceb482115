package storeconfig

import br.com.talbetra.model.config.StoreConfig

/**
 * Calls appsFlyer with the AppsFlyer key when the store enables AppsFlyer, else with "".
 */
interface AppsFlyerInitializer {
    fun initialize(storeConfig: StoreConfig, appsFlyer: (key: String) -> Unit)
}
