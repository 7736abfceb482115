/*
 * Contract the layout calls to bind parent products and the chosen SKU.
 */
package app.pdp.attributes

import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.SkuDomain

interface ProductAttributePresenter {
    fun bindSku(sku: SkuDomain?)
    fun bindParents(parents: List<ParentDomain>, callback: (String?)-> Unit)
}
