/*
 * Function object that creates a SizeChartPresenterImpl bound to the given view; SizeChartView
 * uses it as a lazy initializer.
 */
package app.sizechart

class SizeChartPresenterFactory(private val view: SizeChartView) : () -> SizeChartPresenter {
    override fun invoke(): SizeChartPresenter = SizeChartPresenterImpl(view)
}
