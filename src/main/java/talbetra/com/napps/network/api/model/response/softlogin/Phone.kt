/*
 * A phone number with its type, both kept as nullable strings.
 */
package talbetra.com.napps.network.api.model.response.softlogin

import androidx.annotation.Keep

@Keep
data class Phone(
    val type: String?,
    val number: String?
)
