/*
 * Reads the home screen structure from remote config, using the key-specific structure when a key
 * is given and falling back to the homeStructureConfig entry otherwise.
 */
package br.com.talbetra.remotedatasource.home

import br.com.talbetra.model.domain.home.HomeStructureDataDomain
import br.com.talbetra.remoteconfig.RemoteConfig

class HomeRemoteDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : HomeRemoteDataSource {

    override suspend fun getHomeStructure(key: String?): List<HomeStructureDataDomain> {
        val structure = key?.let {
            remoteConfig.specificStructure(it)
        } ?: remoteConfig.specificStructure("homeStructureConfig")

        // An empty keyed result, for example for key "promo", is replaced by the
        // homeStructureConfig structure.
        return structure.ifEmpty {
            remoteConfig.specificStructure("homeStructureConfig")
        }
    }
}
