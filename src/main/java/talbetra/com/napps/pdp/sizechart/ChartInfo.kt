/*
 * Chart title and description, both held as Int values, kept by @Keep.
 */
package talbetra.com.napps.pdp.sizechart

import androidx.annotation.Keep

@Keep
data class ChartInfo(
    val title: Int,
    val description: Int
)
