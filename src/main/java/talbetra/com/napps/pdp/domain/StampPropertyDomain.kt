/*
 * Holds a style's background, text and border colour strings, each defaulting to empty.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StampPropertyDomain(
    val background: String = "",
    val color: String = "",
    val borderColor: String = ""
): Serializable
