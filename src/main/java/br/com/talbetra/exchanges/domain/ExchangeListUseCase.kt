/*
 * Contract for loading one page of exchanges; callers that omit arguments request MIN_LIST_SIZE
 * items and pass no pageDate.
 */
package br.com.talbetra.exchanges.domain

import br.com.talbetra.exchanges.domain.model.Exchanges
import io.reactivex.Single

const val MIN_LIST_SIZE = 5

interface ExchangeListUseCase {
    fun execute(size: Int = MIN_LIST_SIZE, pageDate: String? = null): Single<Exchanges>
}
