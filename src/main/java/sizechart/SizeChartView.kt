/*
 * View side of the size chart screen: asks for the chart, draws it, or reports failure.
 */
package sizechart

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.pdp.sizechart.SizeChart

interface SizeChartView : BaseContract.BaseView {

    fun requestSizeChart()

    fun showSizeChart(sizeChart: SizeChart)

    fun showChartError()
}
