/*
 * Contract for fetching a list of AllItemsBody as one RxJava Single.
 */
package br.com.talbetra.bravovel.data

import br.com.talbetra.bravovel.domain.model.AllItemsBody
import io.reactivex.Single

interface BravoVelRepository {
    fun fecthAllItems(): Single<List<AllItemsBody>>
}
