/*
 * Serializable value with target and missing amounts in cents, a benefit percent, a match flag,
 * communication text and cluster strings.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Defaults allow construction with no arguments; communication starts as an empty
 * CommunicationDomain, not null.
 */
@Keep
data class ClosenessDomain(
    val targetPriceInCents: Long = 0,
    val benefitPercent: Int = 0,
    val missingPriceInCents: Long = 0,
    val type: String? = "",
    val matched: Boolean = false,
    val communication: CommunicationDomain? = CommunicationDomain(),
    val listUrl: String? = "",
    val clusters: List<String> = emptyList()
) : Serializable
