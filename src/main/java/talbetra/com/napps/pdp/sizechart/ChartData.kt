/*
 * One chart cell: a text value and an isHeader flag, both defaulted.
 */
package talbetra.com.napps.pdp.sizechart

import androidx.annotation.Keep

@Keep
data class ChartData(
    val value: String = "",
    val isHeader: Boolean = false
)
