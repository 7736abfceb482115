/*
 * Holds a bank's number and name, both declared non-null.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class BankResponse(
    val number: String,
    val name: String,
)
