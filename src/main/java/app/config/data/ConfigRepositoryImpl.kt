/*
 * Refreshes store and color configuration from the remote source into the local store, then
 * answers from the local store. fetchStoreAndColors writes each remote result locally before
 * reading both back, so callers get the local copies whether or not the refresh worked.
 * getStoreConfig reads only the local copy and makes no remote call.
 */
package app.config.data

import timber.log.Timber
import app.storeconfig.RemoteStoreConfigSource
import app.storeconfig.StoreConfigSource
import br.com.talbetra.model.config.StoreConfig
import talbetra.com.napps.config.repository.ConfigRepository
import talbetra.com.napps.model.config.ColorConfig

class ConfigRepositoryImpl(
    private val remoteDataSource: RemoteStoreConfigSource,
    private val localDataSource: StoreConfigSource
) : ConfigRepository {

    override suspend fun fetchStoreAndColors(): Pair<StoreConfig, List<ColorConfig>> {
        // Refresh the local copy from remote; on failure the cached values are returned
        try {
            // Store config is saved before colors are fetched, so if the color fetch throws, the
            // fresh store config comes back alongside previously cached colors.
            val remote = remoteDataSource.fetchStoreConfig()
            localDataSource.saveStoreConfig(remote)
            val colors = remoteDataSource.fetchColorConfigs()
            localDataSource.saveColorConfigs(colors)
        } catch (e: Exception) {
            Timber.e(e)
        }

        val storeConfig = localDataSource.getStoreConfig()
        val colorConfigs = localDataSource.getColorConfigs()
        return Pair(storeConfig, colorConfigs)
    }

    override fun getStoreConfig() : StoreConfig {
        return localDataSource.getStoreConfig()
    }
}
