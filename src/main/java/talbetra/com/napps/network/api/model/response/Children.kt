/*
 * Describes one SKU variant read from JSON by the @SerializedName keys; Serializable lets whole
 * objects pass through Java serialization.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields typed Any? take whatever JSON shape arrives, so Gson fills them with generic types (a
 * JSON number becomes a Double) and callers must cast.
 */
@Keep
data class Children(

        @SerializedName("skuCode")
        val skuCode: String?,

        @SerializedName("size")
        val size: String?,

        @SerializedName("age")
        val age: Any?,

        @SerializedName("available")
        val available: Boolean?,

        @SerializedName("voltage")
        val voltage: Any?,

        @SerializedName("sellerId")
        val sellerId: Any?,

        @SerializedName("listPriceInCents")
        val listPriceInCents: Any?,

        @SerializedName("finalPriceInCents")
        val finalPriceInCents: Any?

) : Serializable
