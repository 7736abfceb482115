/*
 * Contract for loading a product's guarantee section and opening its link.
 */
package pdp.guarantee

import talbetra.com.napps.pdp.domain.ProductDomain

interface GuaranteePresenter {

    fun loadGuarantee(productDomain: ProductDomain)

    fun openGuaranteeUrl()

}
