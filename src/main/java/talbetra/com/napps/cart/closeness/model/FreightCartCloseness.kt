package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class FreightCartCloseness(
    override val title: String,
    override val description: String,
    override val success: String,
    val footer: String,
    val targetPriceInCents: Int,
    val missingPriceInCents: Int,
    override val lstLink: String,
    override val match: Boolean
) : CartCloseness(
    title = title,
    description = description,
    success = success,
    lstLink = lstLink,
    match = match
)
