/*
 * Serializable bundle of four text fields, all defaulting to empty strings.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only expirationDate may also be null.
 */
@Keep
data class CommunicationDomain(
    val description: String = "",
    val stamp: String = "",
    val couponCode: String = "",
    val expirationDate: String? = ""
) : Serializable
