/*
 * Fetches a size chart and turns the response into a SizeChart for the view. setupSizeChart asks
 * for the model's type. If that request fails, the view's requestSizeChart takes over, while a
 * failed fallback from fetchSizeChart shows the error. A good response yields the first image
 * path, info rows picked by body position and gender, and the first category's results as a padded
 * flat grid.
 */
package sizechart

import java.util.Locale

import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.pdp.sizechart.ChartData
import talbetra.com.napps.pdp.sizechart.SizeChart
import talbetra.com.napps.pdp.sizechart.SizeChartModel
import talbetra.com.napps.pdp.sizechart.SizeChartResponse

// Request codes: 100 asks for the model's type, 101 for its fallback type
open class SizeChartPresenterImpl(api: RestClient, view: SizeChartView) : BasePresenter<SizeChartResponse, SizeChartView>(api, view),
    SizeChartPresenter {

    /**
     * Tagged 101, so a failure here ends in the error state.
     */
    override fun fetchSizeChart(sizeChartModel: SizeChartModel) {
        mView.showLoading()
        requestSizeChart(
            101,
            sizeChartModel.country,
            sizeChartModel.typeFallback
        )
    }

    override fun detachView() {
        cancelRequest()
    }

    override fun handleResponse(outData: SizeChartResponse?) {
        val response = outData as SizeChartResponse?

        if (response != null && response.categories.isNotEmpty()) {
            mView.hideLoading()

            // Only the first image is used.
            val imagePath = if (response.images.isEmpty()) {
                ""
            } else {
                response.images.first().path
            }

            // Only the first category is read; an empty category list shows the error instead.
            val positionGender = response.categories[0].bodyPosition to
                    response.categories[0].criterias.find { it.type == "GENDER" }?.value

            // For example, TOP with GENDER value masculino in any case gives TORAX, CINTURA and
            // QUADRIL. TOP with no GENDER criterion or another value gives no info rows, and so
            // does an unknown position.
            val chartsInfo = when (positionGender.first.uppercase(Locale.getDefault())) {
                "TOP" -> when {
                    positionGender.second?.equals("Masculino", ignoreCase = true) == true -> {
                        listOf("TORAX", "CINTURA", "QUADRIL")
                    }
                    positionGender.second?.equals("Feminino", ignoreCase = true) == true -> {
                        listOf("BUSTO", "CINTURA", "QUADRIL")
                    }
                    else -> emptyList()
                }
                "MIDDLE" -> listOf("CINTURA", "QUADRIL")
                "BOTTOM" -> listOf("TAMANHO_DO_PE")
                else -> emptyList()
            }.map {
                chartInfoFor(it)
            }

            // The widest row sets the width. Rows of 2 and 3 values give 3, plus 1 for the name
            // column, so 4 columns. No results give 1 column.
            val tableColumnHeadersCount = response.categories[0].results.map {
                it.values.size
            }.maxOrNull() ?: 0
            val tableColumnsCount: Int = 1 + tableColumnHeadersCount

            // Each row is padded with blanks to that width so the flat list splits evenly into
            // rows. A 2-value row then becomes name, v1, v2, blank, with only the name cell
            // flagged true.
            val dataTableList: List<ChartData> = response.categories[0].results.flatMap {
                val rawRow = mutableListOf(it.name).apply {
                    addAll(it.values)
                }
                while (rawRow.size < tableColumnsCount) {
                    rawRow.add("")
                }
                rawRow.mapIndexed { index, s -> ChartData(s, index == 0) }
            }

            mView.showSizeChart(
                SizeChart(
                    imagePath,
                    chartsInfo,
                    tableColumnsCount,
                    dataTableList
                )
            )
        } else {
            mView.hideLoading()
            mView.showChartError()
        }
    }

    override fun handleResponseError(outData: SizeChartResponse?) {
        when {
            // Only a failure of the primary code-100 request goes back to the view, and loading
            // stays shown in that case.
            mArgs[0] == 100 -> {
                mView.requestSizeChart()
            }
            else -> {
                mView.hideLoading()
                mView.showChartError()
            }
        }
    }

    override fun setupSizeChart(sizeChartModel: SizeChartModel) {
        mView.showLoading()
        requestSizeChart(
            100,
            sizeChartModel.country,
            sizeChartModel.type
        )
    }

    fun requestSizeChart(requestCode: Int, country: String?, sizeType: String?) {
        // Throws if getServices() returns null.
        mApi.getServices()!!.getSizeChart(country, sizeType).also { response ->
            execute(response, intArrayOf(requestCode))
        }
    }
}
