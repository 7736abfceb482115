/*
 * Reads the local store configuration, then asks the repository for the home structure using its
 * banner-structure flag.
 */
package br.com.talbetra.domain.home

import br.com.talbetra.domain.config.GetLocalStoreConfigUseCase
import br.com.talbetra.model.domain.home.HomeStructureDataDomain
import br.com.talbetra.repository.home.HomeRepository

internal class GetHomeStructureUseCaseImpl(
    private val homeRepository: HomeRepository,
    private val getLocalStoreConfigUseCase: GetLocalStoreConfigUseCase
) : GetHomeStructureUseCase {
    /**
     * A null configuration or app makes the safe-call chain pass null, not false.
     */
    override suspend operator fun invoke(): List<HomeStructureDataDomain> =
        homeRepository.getHomeStructure(getLocalStoreConfigUseCase.invoke().configuration?.app?.bannerStructureEnabled)
}
