/*
 * Fetches exchanges through the Retrofit service and maps each response to the domain Exchanges
 * model.
 */
package br.com.talbetra.exchanges.data

import br.com.talbetra.exchanges.domain.model.Exchanges
import br.com.talbetra.exchanges.domain.model.transformTo
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

class ExchangeListRepositoryImpl(
    private val services: ServicesRetrofit
) : ExchangeListRepository {

    /**
     * Both arguments pass through unchanged, null pageDate included; the mapping runs only on
     * success, so errors flow on untouched.
     */
    override fun getExchangeList(size: Int, pageDate: String?): Single<Exchanges> {
        return services.getExchanges(size, pageDate)
            .map { it.transformTo() }
    }
}
