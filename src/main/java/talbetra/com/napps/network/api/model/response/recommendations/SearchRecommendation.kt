/*
 * Holds search recommendations: product entries read from parentSkus and plain suggestion strings,
 * both nullable lists.
 */
package talbetra.com.napps.network.api.model.response.recommendations

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class from being stripped by code shrinking.
 */
@Keep
data class SearchRecommendation(

    @SerializedName("parentSkus")
    val parentSkus : List<ProductChaordic>? = emptyList(),
    @SerializedName("suggestions")
    val suggestions : List<String>? = emptyList()

)
