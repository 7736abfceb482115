/*
 * Serializable option record with description, id, a user-option flag and an integer weight, all
 * with defaults.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OptionDomain(
    val description: String = "",
    val id: String = "",
    val userOption: Boolean = false,
    val weight: Int = 0,
) : Serializable
