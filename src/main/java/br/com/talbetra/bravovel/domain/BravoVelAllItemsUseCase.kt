/*
 * Contract for loading all preference bodies as one Rx Single list.
 */
package br.com.talbetra.bravovel.domain

import br.com.talbetra.bravovel.domain.model.AllItemsBody
import io.reactivex.Single

interface BravoVelAllItemsUseCase {

    fun execute() : Single<List<AllItemsBody>>
}
