/*
 * Models a paged search result as Gson reads it from JSON, with each property bound to the key
 * named in its SerializedName annotation. Every property is nullable, so a key missing from the
 * response yields null rather than a failure. Properties typed Any? take whatever Gson's untyped
 * parsing produces, such as a map, list, string or number.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from renaming these properties, which reflection-based Gson binding
 * depends on.
 */
@Keep
data class ImageSearchResponse(

    @SerializedName("total")
    val total: Int?,

    @SerializedName("pageSize")
    val pageSize: Int?,

    @SerializedName("totalPages")
    val totalPages: Int?,

    @SerializedName("parentSkus")
    val parentSkus: List<ParentSku?>?,

    @SerializedName("aggregates")
    val aggregates: List<Aggregate?>?,

    @SerializedName("queryType")
    val queryType: String?,

    @SerializedName("listName")
    val listName: Any?,

    @SerializedName("bannerId")
    val bannerId: Any?,

    @SerializedName("searchId")
    val searchId: Any?,

    @SerializedName("redirectTo")
    val redirectTo: Any?,

    @SerializedName("banners")
    val banners: Any?,

    @SerializedName("suggestions")
    val suggestions: Any?,

    @SerializedName("pageLetters")
    val pageLetters: Any?,

    @SerializedName("empty")
    val empty: Boolean?,

    @SerializedName("queryFilters")
    val queryFilters: List<QueryFilter?>?,
) : Serializable
