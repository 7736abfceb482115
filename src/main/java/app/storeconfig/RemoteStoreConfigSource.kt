/*
 * Declares the two suspending network reads for store setup: the main store config and the list of
 * color configs.
 */
package app.storeconfig

import br.com.talbetra.model.response.storeconfig.ColorConfigResponse
import br.com.talbetra.model.response.storeconfig.StoreConfigResponse

interface RemoteStoreConfigSource {
    suspend fun fetchStoreConfig(): StoreConfigResponse
    suspend fun fetchColorConfigs(): List<ColorConfigResponse>
}
