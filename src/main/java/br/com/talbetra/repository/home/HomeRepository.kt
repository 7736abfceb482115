package br.com.talbetra.repository.home

import br.com.talbetra.model.domain.home.HomeStructureDataDomain

interface HomeRepository {
    /**
     * The result may be null, and userType may be null and is forwarded as is.
     */
    suspend fun getHomeStructure(userType: String?): List<HomeStructureDataDomain>?
}
