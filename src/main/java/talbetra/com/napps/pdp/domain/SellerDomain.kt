/*
 * Identifies a seller by id and name, with a mutable delivery flag.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SellerDomain(
    val id: String = "",
    val name: String = "",
    var nesthoesDelivery: Boolean = false
) : Serializable
