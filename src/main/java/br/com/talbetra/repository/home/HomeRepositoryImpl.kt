/*
 * Passes the home-structure request straight to the remote data source as a suspend call,
 * forwarding userType even when it is null.
 */
package br.com.talbetra.repository.home

import br.com.talbetra.model.domain.home.HomeStructureDataDomain
import br.com.talbetra.remotedatasource.home.HomeRemoteDataSource

class HomeRepositoryImpl(private val homeRemoteDataSource: HomeRemoteDataSource) : HomeRepository {

    override suspend fun getHomeStructure(userType: String?) : List<HomeStructureDataDomain> {
        return homeRemoteDataSource.getHomeStructure(userType)
    }
}
