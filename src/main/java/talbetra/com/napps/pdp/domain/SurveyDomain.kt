/*
 * Serializable survey summary whose fields all default to zero or empty, so it can be built
 * without arguments.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SurveyDomain(
        val average: Double = 0.0,
        val description: String = "",
        val total: Int = 0,
        val options: List<OptionDomain> = emptyList()
): Serializable
