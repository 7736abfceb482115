package talbetra.com.napps.model.config

/**
 * One entry of the colors config JSON: a colour name and its code (as Color.parseColor reads it).
 */
data class ColorConfig(
    val code: String = "",
    val name: String = ""
)
