package br.com.talbetra.repository.home

import br.com.talbetra.model.domain.home.HomeStructureDataDomain

interface HomeRepository {
    /**
     * userType may be null and is forwarded as is.
     */
    suspend fun getHomeStructure(userType: String?): List<HomeStructureDataDomain>
}
