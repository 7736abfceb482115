/*
 * Implements the all-items use case by handing back the injected repository's Single unchanged,
 * with no mapping, caching or error handling added here.
 */
package br.com.talbetra.bravovel.domain

import br.com.talbetra.bravovel.data.BravoVelRepository
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import io.reactivex.Single

class BravoVelAllItemsUseCaseImpl(
    private val repository: BravoVelRepository
) : BravoVelAllItemsUseCase {

    override fun execute(): Single<List<AllItemsBody>> = repository.fecthAllItems()

}
