/*
 * Names a stamp style and nests its colour properties, defaulting both to empty values.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StampStyleDomain(
    val name: String = "",
    val properties: StampPropertyDomain = StampPropertyDomain()
): Serializable
