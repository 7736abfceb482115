/*
 * Drives SizeChartPresenterImpl's response handlers directly against a fake view that records, in
 * order, the names of the view calls it receives. Built responses go in through handleResponse.
 * The asserts then read the chart the view was handed and the call sequence. Failed requests go
 * through setArgsType and then handleResponseError, so the type set first decides what the failure
 * does.
 */
package sizechart

import android.content.Context
import br.com.talbetra.model.config.StoreConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.pdp.sizechart.Category
import talbetra.com.napps.pdp.sizechart.ChartData
import talbetra.com.napps.pdp.sizechart.Criteria
import talbetra.com.napps.pdp.sizechart.Image
import talbetra.com.napps.pdp.sizechart.Result
import talbetra.com.napps.pdp.sizechart.SizeChart
import talbetra.com.napps.pdp.sizechart.SizeChartResponse

class SizeChartPresenterImplTest {

    /**
     * Records only the five calls the asserts check. showNetworkError is not recorded, and context
     * and store config come back null, so these tests give the presenter neither.
     */
    private class FakeView : SizeChartView {
        val calls = mutableListOf<String>()
        var chart: SizeChart? = null

        override fun requestSizeChart() { calls += "requestSizeChart" }
        override fun showSizeChart(sizeChart: SizeChart) { chart = sizeChart; calls += "showSizeChart" }
        override fun showChartError() { calls += "showChartError" }
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showNetworkError(numError: Int) {}
        override fun getContext(): Context? = null
        override fun getStoreConfig(): StoreConfig? = null
    }

    private val view = FakeView()
    private val presenter = SizeChartPresenterImpl(RestClient(), view)

    /**
     * Builds a response with one image and one category that share the body position, a single
     * GENDER criterion, and the given rows as the category's results.
     */
    private fun response(bodyPosition: String, gender: String, vararg rows: Result) = SizeChartResponse(
        "uuid", "BR", listOf(Image("F", bodyPosition, "/chart.png")),
        listOf(Category("c", bodyPosition, "", listOf(Criteria("GENDER", gender)), rows.toList())),
        "", ""
    )

    @Test
    fun `a female top chart pads short rows and lists bust, waist and hips`() {
        presenter.handleResponse(
            response("top", "feminino", Result("P", "cm", listOf("80", "60")), Result("M", "cm", listOf("84", "64", "90")))
        )

        val chart = view.chart!!
        assertEquals("/chart.png", chart.imageUrl)
        assertEquals(listOf("BUSTO", "CINTURA", "QUADRIL").map { chartInfoFor(it) }, chart.chartInfo)
        // Span is one column for the size name plus the longest row: 1 + 3 = 4 here. In the next
        // test, one value gives 1 + 1 = 2, with no info rows.
        assertEquals(4, chart.chartColumnSpan)
        // Each row is flattened as its size name marked true, followed by its values. P has two
        // values, so it is padded with one empty cell to match M's three.
        assertEquals(
            listOf(
                ChartData("P", true), ChartData("80"), ChartData("60"), ChartData(""),
                ChartData("M", true), ChartData("84"), ChartData("64"), ChartData("90")
            ),
            chart.chartValues
        )
        // hideLoading comes before showSizeChart, and no error call is made.
        assertEquals(listOf("hideLoading", "showSizeChart"), view.calls)
    }

    @Test
    fun `a top chart without a known gender has no info rows`() {
        // The upper-case TOP still yields a chart, and Unissex gives no info labels.
        presenter.handleResponse(response("TOP", "Unissex", Result("P", "cm", listOf("1"))))

        assertEquals(emptyList<Any>(), view.chart!!.chartInfo)
        assertEquals(2, view.chart!!.chartColumnSpan)
    }

    @Test
    fun `no response shows the chart error`() {
        presenter.handleResponse(null)

        assertNull(view.chart)
        assertEquals(listOf("hideLoading", "showChartError"), view.calls)
    }

    @Test
    fun `a response without categories shows the chart error`() {
        presenter.handleResponse(SizeChartResponse("uuid", "BR", emptyList(), emptyList(), "", ""))

        assertNull(view.chart)
        assertEquals(listOf("hideLoading", "showChartError"), view.calls)
    }

    @Test
    fun `a failed request for the model's own type asks the view for the fallback`() {
        presenter.setArgsType(intArrayOf(100))
        // With type 100 set, a failure asks the view to request the chart again and leaves loading
        // shown, so no hideLoading is recorded.
        presenter.handleResponseError(null)

        assertEquals(listOf("requestSizeChart"), view.calls)
    }

    @Test
    fun `a failed fallback request ends with the chart error`() {
        presenter.setArgsType(intArrayOf(101))
        presenter.handleResponseError(null)

        assertEquals(listOf("hideLoading", "showChartError"), view.calls)
    }
}
