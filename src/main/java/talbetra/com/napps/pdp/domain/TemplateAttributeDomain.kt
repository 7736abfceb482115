/*
 * Serializable name, value and code triple, each defaulting to an empty string.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TemplateAttributeDomain(
    val name: String = "",
    val value: String = "",
    val code: String = ""
): Serializable
