/*
 * Declares a suspending use case that returns the home screen's structure entries.
 */
package br.com.talbetra.domain.home

import br.com.talbetra.model.domain.home.HomeStructureDataDomain

interface GetHomeStructureUseCase {
    suspend operator fun invoke(): List<HomeStructureDataDomain>
}
