/*
 * Carries one catalog SKU's code, name and image; @Keep preserves it under code shrinking.
 */
package talbetra.com.napps.model.freegift

import androidx.annotation.Keep

@Keep
data class SkuCatalogResponse(
    val sku: String,
    val name: String,
    val image: String
)
