/*
 * Same fields as ProductCharacteristic, but non-null strings that default to empty instead of
 * null.
 */
package talbetra.com.napps.model.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductCharacteristicDomain(
    val supportedChars: String = "",
    val maxChars: String = ""
): Serializable
