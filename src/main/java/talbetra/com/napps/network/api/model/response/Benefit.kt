/*
 * Wraps one non-null discount total, an Int counted in cents.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class Benefit(
    val totalDiscountInCents: Int,
)
