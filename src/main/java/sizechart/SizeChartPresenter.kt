/*
 * Presenter contract for the size chart screen: setup on init, fetch on request, detach on stop.
 */
package sizechart

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.pdp.sizechart.SizeChartModel

interface SizeChartPresenter : BaseContract {

    fun setupSizeChart(sizeChartModel: SizeChartModel)

    fun fetchSizeChart(sizeChartModel: SizeChartModel)

    fun detachView()
}
