/*
 * Contract for refreshing the local store config, starting AppsFlyer from a given config, and
 * releasing pending work.
 */
package app.config2

import android.content.Context
import br.com.talbetra.model.config.StoreConfig

internal interface ConfigPresenter {
    fun updateLocalStoreConfig(context: Context)
    fun initAppsFlyer(storeConfig: StoreConfig, initAppsFlyer: (key: String) -> Unit)
    fun unbind()
}
