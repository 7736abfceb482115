/*
 * Groups two progressive cart closeness shapes under one abstract CartCloseness subclass. Each
 * nested data class passes its first five fields to the parent and keeps footer and targets
 * itself.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
abstract class ProgressiveValueCartCloseness(
    title: String = "",
    description: String = "",
    success: String = "",
    lstLink: String = "",
    match: Boolean = false
) : CartCloseness(title, description, success, lstLink, match) {

    /**
     * Every parameter has a default, so a bare constructor call gives empty strings, match false
     * and no targets.
     */
    @Keep
    data class ProgressivePercentCartCloseness(
        val title: String = "",
        val description: String = "",
        val success: String = "",
        val footer: String = "",
        val lstLink: String = "",
        val match: Boolean = false,

        val targets: List<ProgressiveTarget> = emptyList()
    ) : ProgressiveValueCartCloseness(title, description, success, lstLink, match)

    /**
     * Has the same fields and defaults as the percent variant, so only the class type tells the
     * two apart.
     */
    @Keep
    data class ProgressiveNominalCartCloseness(
        val title: String = "",
        val description: String = "",
        val success: String = "",
        val footer: String = "",
        val lstLink: String = "",
        val match: Boolean = false,

        val targets: List<ProgressiveTarget> = emptyList()
    ) : ProgressiveValueCartCloseness(title, description, success, lstLink, match)
}
