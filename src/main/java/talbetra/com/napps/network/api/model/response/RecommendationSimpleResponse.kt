/*
 * Describes one recommended product; only id is renamed, being read from the parentCode key, while
 * other fields use their own names as keys.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import br.com.talbetra.model.response.product.Installment
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves field names that reflective parsing needs.
 */
@Keep
data class RecommendationSimpleResponse(
        @SerializedName("parentCode")
    val id: String?,
        val name: String?,
        val image: String?,
        val ratting: Float?,
        val listPriceInCents: Int?,
        val finalPriceInCents: Int?,
        val freeShipping: Boolean?,
        val installments: Installment?,
        val available: Boolean?,
        val skus: List<SkuResponseSimpleResponse>?
)
