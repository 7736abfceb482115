/*
 * Both fields are nullable strings that default to null, so ProductCharacteristic() is valid.
 */
package talbetra.com.napps.model.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductCharacteristic(
    val supportedChars: String? = null,
    val maxChars: String? = null
) : Serializable
