/*
 * Callbacks that ExchangeListPresenterImpl drives: progress, error, empty state and a loaded page.
 */
package talbetra.com.napps.exchange

import br.com.talbetra.exchanges.domain.model.Exchanges

interface ExchangeListView {
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun hideError()
    fun showEmptyView()
    fun showExchanges(exchanges: Exchanges)
}
