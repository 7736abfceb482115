/*
 * Loads store and color configs together asynchronously, and reads the store config synchronously.
 */
package talbetra.com.napps.config.repository

import br.com.talbetra.model.config.StoreConfig
import talbetra.com.napps.model.config.ColorConfig

interface ConfigRepository {
    suspend fun fetchStoreAndColors(): Pair<StoreConfig, List<ColorConfig>>
    fun getStoreConfig(): StoreConfig
}
