/*
 * Holds a value, count and normalized value read from JSON keys of the same names, plus selected,
 * icon and code, which have no SerializedName key.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a mutable var defaulting to null, so callers can set or change any of them
 * after construction.
 */
@Keep
data class Bucket(
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("normalizedValue")
    var normalizedValue: String? = null,

    @Expose
    var selected: Boolean? = null,
    @Expose
    var icon: Int? = null,
    @Expose
    var code: String? = null
): Serializable
