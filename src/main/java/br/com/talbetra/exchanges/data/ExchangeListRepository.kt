/*
 * Contract for fetching one page of exchanges as a single asynchronous result.
 */
package br.com.talbetra.exchanges.data

import br.com.talbetra.exchanges.domain.model.Exchanges
import io.reactivex.Single

interface ExchangeListRepository {
    fun getExchangeList(size: Int, pageDate: String?): Single<Exchanges>
}
