/*
 * Serializable flag telling whether gift wrapping is supported, defaulting to false.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GiftWrappingDomain(
    val isSupported: Boolean = false
) : Serializable
