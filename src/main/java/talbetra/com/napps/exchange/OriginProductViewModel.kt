/*
 * Holds an origin product's display fields, all defaulting to empty, and is Serializable so
 * instances can be passed in serialized form.
 */
package talbetra.com.napps.exchange

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Because attributes is a LinkedHashMap, iterating it returns entries in insertion order.
 */
@Keep
data class OriginProductViewModel(
    val name: String = "",
    val imageUrl: String = "",
    val trackingURL: String = "",
    val attributes: LinkedHashMap<Int, String> = LinkedHashMap(),
    val category: String = ""
) : Serializable
