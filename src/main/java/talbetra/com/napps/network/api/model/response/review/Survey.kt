/*
 * Summarises survey results as an average, a total, a description and the list of Option choices.
 */
package talbetra.com.napps.network.api.model.response.review

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Built without arguments, it gets zero numbers, empty text and an empty list.
 */
@Keep
data class Survey(
    @SerializedName("average")
    val average: Double? = 0.0,
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("options")
    val options: List<Option>? = listOf(),
) : Serializable
