package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class ComboCartCloseness(
    override val title: String,
    override val description: String,
    override val success: String,
    val footer: String,
    val total: Int,
    val missing: Int,
    override val lstLink: String,
    override val match: Boolean
) : CartCloseness(
    title = title,
    description = description,
    success = success,
    lstLink = lstLink,
    match = match
)
