/*
 * Shows or hides installments based on a selected SKU's first price, and opens the simulation with
 * that price. onSkuSelected stores the price, seller id and SKU name that onSeeInstallments later
 * reads.
 */
package productdetail

import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain

class InstallmentPresenterImpl(private val mView: InstallmentView) : InstallmentPresenter {

    private var mPrice: PriceDomain? = null
    private var skuName = ""
    private var sellerId = ""

    override fun onSkuSelected(sku: SkuDomain) {
        mPrice = sku.prices.firstOrNull()
        sellerId = mPrice?.seller?.id ?: ""
        skuName = sku.sku ?: ""

        val price = mPrice
        if (price != null) {
            // Ties show: a minimum of 1000 with a sale of 1000 shows; a sale of 999 hides.
            if (mView.getMinInstallmentValue() <= price.saleInCents) {
                mView.showInstallments()
            } else {
                mView.hideInstallments()
            }
        } else {
            mView.hideInstallments()
        }
    }

    override fun onSeeInstallments() {
        mPrice?.let {
            mView.openSimulateInstallments(it.saleInCents, skuName, sellerId)
        }
    }
}
