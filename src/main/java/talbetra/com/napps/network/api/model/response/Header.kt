/*
 * Plain holder pairing a description with a highlighted string; either can be left out when the
 * object is built.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class Header(
    val description: String = "",

    val highlighted: String = "",
)
