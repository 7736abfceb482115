/*
 * Implements the exchange-list use case by passing size and pageDate unchanged to the repository
 * and returning its Single as it is.
 */
package br.com.talbetra.exchanges.domain

import br.com.talbetra.exchanges.data.ExchangeListRepository
import br.com.talbetra.exchanges.domain.model.Exchanges
import io.reactivex.Single

class ExchangeListUseCaseImpl(private val repository: ExchangeListRepository) : ExchangeListUseCase {
    /**
     * When this is called through the interface, the interface's default arguments still apply,
     * because Kotlin overrides inherit them.
     */
    override fun execute(size: Int, pageDate: String?): Single<Exchanges> =
        repository.getExchangeList(size, pageDate)
}
