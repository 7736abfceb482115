package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

/**
 * Same cents convention as the freight variant, where 12345 is 123.45. indexMissing is the only
 * Float field among these variants.
 */
@Keep
data class NominalCartCloseness(
    override val title: String,
    override val description: String,
    override val success: String,
    val footer: String,
    val targetPriceInCents: Int,
    val missingPriceInCents: Int,
    val indexMissing: Float,
    override val lstLink: String,
    override val match: Boolean
) : CartCloseness(
    title = title,
    description = description,
    success = success,
    lstLink = lstLink,
    match = match
)
