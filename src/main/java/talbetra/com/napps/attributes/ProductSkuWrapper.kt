/*
 * Holds one product together with one of its SKUs, both defaulting to empty domain objects.
 */
package talbetra.com.napps.attributes

import androidx.annotation.Keep
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SkuDomain

@Keep
data class ProductSkuWrapper(
    var product: ProductDomain = ProductDomain(),
    var sku: SkuDomain = SkuDomain()
)
