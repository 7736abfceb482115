/*
 * Contract for loading the home screen structure by an optional config key.
 */
package br.com.talbetra.remotedatasource.home

import br.com.talbetra.model.domain.home.HomeStructureDataDomain

interface HomeRemoteDataSource {
    suspend fun getHomeStructure(key: String?): List<HomeStructureDataDomain>
}
