/*
 * Abstracts local store setup: reads color and store config and saves responses from the remote
 * source. Only getStoreConfig is non-suspending, so it can be called outside a coroutine.
 */
package app.storeconfig

import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.model.response.storeconfig.ColorConfigResponse
import br.com.talbetra.model.response.storeconfig.StoreConfigResponse

import talbetra.com.napps.model.config.ColorConfig

interface StoreConfigSource {
    suspend fun getColorConfigs(): List<ColorConfig>
    suspend fun saveStoreConfig(response: StoreConfigResponse)
    suspend fun saveColorConfigs(configs: List<ColorConfigResponse>)
    fun getStoreConfig(): StoreConfig
}
