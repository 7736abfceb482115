/*
 * Size chart with an image URL, ChartInfo entries, a column span and flat ChartData cells.
 */
package talbetra.com.napps.pdp.sizechart

import androidx.annotation.Keep

@Keep
data class SizeChart(
    val imageUrl: String,
    val chartInfo: List<ChartInfo>,
    val chartColumnSpan: Int,
    val chartValues: List<ChartData>
)
