/*
 * Chain model: each Cause may nest another Cause, and the chain ends where cause is null.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Cause(
    val cause: Cause? = null,
    val localizedMessage: String? = null,
    val message: String? = null
) : Serializable
