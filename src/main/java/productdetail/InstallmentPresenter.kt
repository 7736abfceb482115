/*
 * Presenter contract: receives the selected SKU, then handles the see-installments action.
 */
package productdetail

import talbetra.com.napps.pdp.domain.SkuDomain

interface InstallmentPresenter {
    fun onSkuSelected(sku: SkuDomain)
    fun onSeeInstallments()
}
