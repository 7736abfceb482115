/*
 * Callbacks the presenter needs from its view: a country, and opening a chart screen.
 */
package app.sizechart

import talbetra.com.napps.pdp.sizechart.SizeChartModel

interface SizeChartViewContract {

    fun getCountry(): String

    fun openSizeChart(sizeChartModel: SizeChartModel, typeProduct: String)

}
