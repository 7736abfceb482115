/*
 * Models one parent product entry from a response: availability, code, color, images, size, SKUs,
 * stamps and visibility, all nullable with null defaults.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

import br.com.talbetra.model.response.product.ProductImagesResponse
import br.com.talbetra.model.response.stamp.StampResponse

import java.io.Serializable

@Keep
data class Parent(
    val available: Boolean? = null,
    val code: String? = null,
    val color: Color? = null,
    val images: ProductImagesResponse? = null,
    val size: Size? = null,
    val skus: List<Sku>? = null,
    val stamps: List<StampResponse>? = null,
    val startingAt: Int? = null,
    val visible: Boolean? = null
) : Serializable
