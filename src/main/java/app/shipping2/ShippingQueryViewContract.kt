/*
 * View side of the shipping query: results arrive as a pair of zip code and models, next to calls
 * for the empty, error, retry and reset states.
 */
package app.shipping2

import br.com.talbetra.shipping.model.ShippingModel
import talbetra.com.napps.core.BaseContract

internal interface ShippingQueryViewContract : BaseContract.BaseView {

    fun showResults(tuple: Pair<String, List<ShippingModel>>)

    fun showResultContainer()

    fun showEmptyState()

    fun showErrorState()

    fun showRetry()

    fun getZipCode(): String

    fun resetState()

    fun setClearButtonVisible(value: Boolean)

}
