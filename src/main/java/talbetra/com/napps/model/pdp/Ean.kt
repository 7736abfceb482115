/*
 * Wraps one nullable code that defaults to empty, so Ean() is valid.
 */
package talbetra.com.napps.model.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Ean(
    val code: String? = ""
) : Serializable
