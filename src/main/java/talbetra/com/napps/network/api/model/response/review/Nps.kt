/*
 * Carries one non-null recommendation flag and supports Java object serialization.
 */
package talbetra.com.napps.network.api.model.response.review

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Nps(
    val recommendedBuy: Boolean,
) : Serializable
