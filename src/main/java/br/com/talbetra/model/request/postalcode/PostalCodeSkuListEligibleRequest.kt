/*
 * Request body as a list of seller, SKU and price items; the class extends ArrayList, so items are
 * added directly.
 */
package br.com.talbetra.model.request.postalcode

import androidx.annotation.Keep

class PostalCodeSkuListEligibleRequest : ArrayList<PostalCodeSkuListEligibleRequest.PostalCodeSkuListEligibleRequestItem>() {

    @Keep
    data class PostalCodeSkuListEligibleRequestItem(
        val sellerId: String? = "",
        val sku: String? = "",
        val finalPrice: Int? = null
    )
}
