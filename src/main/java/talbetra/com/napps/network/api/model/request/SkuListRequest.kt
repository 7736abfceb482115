/*
 * Wraps a list of SKU strings in a single field named sku.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class SkuListRequest(
    val sku: List<String>
)
