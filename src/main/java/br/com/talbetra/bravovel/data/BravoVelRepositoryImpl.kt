/*
 * Implements the repository by calling the Retrofit service and converting its response with
 * transformTo.
 */
package br.com.talbetra.bravovel.data

import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.bravovel.domain.model.transformTo
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

class BravoVelRepositoryImpl(private val service: ServicesRetrofit) : BravoVelRepository {

    /**
     * The conversion runs only on success; a service error reaches subscribers unchanged.
     */
    override fun fecthAllItems(): Single<List<AllItemsBody>> = service.getAllPreferenceItems().map {
        it.transformTo()
    }
}
