package talbetra.com.napps.model.pdp

import java.io.Serializable

/**
 * Every field defaults to empty, so Flavor() is valid. Serializable like its siblings, as Parent
 * holds it.
 */
data class Flavor(
    val code: String = "",
    val label: String = "",
    val primaryName: String = "",
    val primaryHex: String = ""
) : Serializable
