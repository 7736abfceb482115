package talbetra.com.napps.model.pdp

/**
 * Every field defaults to empty, so Flavor() is valid. Unlike its siblings, it is not
 * Serializable.
 */
data class Flavor(
    val code: String = "",
    val label: String = "",
    val primaryName: String = "",
    val primaryHex: String = ""
)
