/*
 * Fetches a SKU's prices through the use case. It then tells the view to hide the section, show
 * every price, or show a capped prefix along with a more button.
 */
package app.buybox2

import app.usecase.SkuPricesUseCase
import talbetra.com.napps.pdp.domain.SkuDomain

class PricePresenter(val mView: BuyBoxView, val isShowModuleUseCase: SkuPricesUseCase) : PriceLoader {
    /**
     * The limit is read from the view once, the first time it is needed.
     */
    private val minNumberShow: Int by lazy { mView.getMinNumberShow() }

    override fun loadPrices(skuDomain: SkuDomain, shouldLimit: Boolean) {
        val prices = isShowModuleUseCase.getPrices(skuDomain).execute()

        if (prices.isEmpty()) {
            mView.hideSection()
            return
        }

        // With a limit of 3 and 5 prices, the first 3 are shown with the button. With exactly 3
        // prices, all are shown and the button is hidden.
        if (shouldLimit && prices.size > minNumberShow) {
            mView.showPrices(prices.take(minNumberShow))
            mView.showMoreButton()
        } else {
            mView.hideMoreButton()
            mView.showPrices(prices)
        }
    }
}
