/*
 * Serializable pair of a provider string and an Int point count.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Defaults are an empty provider and zero points.
 */
@Keep
data class RewardPointsDomain(
    val provider: String = "",
    val points: Int = 0
) : Serializable
