package storeconfig

import br.com.talbetra.model.config.StoreConfig

/**
 * Puts a freshly loaded store config into effect.
 */
interface StoreConfigApplier {
    fun apply(storeConfig: StoreConfig)
}
