/*
 * Shows a product size chart: an information image, lettered rows describing each measurement, and
 * a horizontal grid of chart values. init sets the title, hides the option menu and passes
 * sizeChartModel to the presenter, which is created lazily from mApi and this activity.
 * requestSizeChart forwards the same model to fetchSizeChart, and the other SizeChartView methods
 * switch between loading, content and an error dialog. The lateinit fields must be assigned before
 * init or these callbacks run, and the presenter is detached in onStop.
 */
package sizechart

import analytics.AnalyticsTracker
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.alert.show
import br.com.talbetra.uicomponents.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.shoestock.R
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.pdp.sizechart.SizeChart
import talbetra.com.napps.pdp.sizechart.SizeChartModel
import talbetra.com.napps.utils.ImageUtils

open class SizeChartActivity : BaseActivity(), SizeChartView {

    /**
     * This is built on first access, normally the setupSizeChart call in init.
     */
    val presenter: SizeChartPresenter by lazy {
        SizeChartPresenterImpl(
            mApi,
            this
        )
    }
    /**
     * This must be assigned before init, because init reads it right away. Reading it unset
     * throws.
     */
    lateinit var sizeChartModel: SizeChartModel
    /**
     * This is sent as the event label when the user leaves the screen.
     */
    lateinit var mTypeProduct: String
    lateinit var mImageUtils: ImageUtils
    lateinit var mContent: LinearLayout
    lateinit var mInfoImage: NStyleImageView
    lateinit var mDescriptionLayout: LinearLayout
    lateinit var mChartRecyclerView: RecyclerView
    lateinit var mChartLoading: ProgressBar

    override fun requestSizeChart() {
        presenter.fetchSizeChart(sizeChartModel)
    }

    @Suppress("MagicNumber")
    override fun showSizeChart(sizeChart: SizeChart) {
        // An empty URL loads the error drawable directly. The cache time is used as the signature,
        // so cached copies are keyed by that value. Any other URL goes through ImageUtils with the
        // same placeholder.
        if (sizeChart.imageUrl == "") {
            Glide
                .with(mImageUtils.application)
                .load(R.drawable.place_holder_error)
                .signature(ObjectKey(mImageUtils.cacheManager.cacheTime()))
                .apply(RequestOptions().placeholder(R.drawable.place_holder_error))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(mInfoImage)
        } else {
            mImageUtils.loadImage(sizeChart.imageUrl, mInfoImage, R.drawable.place_holder_error)
        }

        for (i in sizeChart.chartInfo.indices) {
            // The row is built in code, and onFinishInflate is called directly before its label
            // fields are read.
            val dorveNia = ChartInfoRowView_(this)
            dorveNia.onFinishInflate()
            val chartInfo = sizeChart.chartInfo[i]
            // The bullet is the uppercased letter that TextUtils gives for the row's index.
            dorveNia.mBulletLabel
                .setText(
                    TextUtils.letterForIndex(i)
                        .toUpperCase()
                        .toString()
                )
            dorveNia.mTitleLabel
                .setText(dorveNia.context.getString(chartInfo.title))
            dorveNia.mDescription
                .setText(dorveNia.context.getString(chartInfo.description))
            // Rows are added to whatever the layout already holds. Nothing is removed first.
            mDescriptionLayout.addView(dorveNia)
        }

        mChartRecyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // In horizontal orientation the span count sets the number of rows. With a span of 4,
            // cells fill four rows top to bottom and then move to the next column.
            layoutManager = GridLayoutManager(
                this@SizeChartActivity,
                sizeChart.chartColumnSpan,
                GridLayoutManager.HORIZONTAL,
                false
            )
            adapter = SizeChartAdapter(sizeChart.chartValues)
        }
    }

    /**
     * This is the reverse of showLoading: the content is shown and the progress bar hidden.
     */
    override fun hideLoading() {
        mContent.show()
        mChartLoading.hide()
    }

    override fun init() {
        super.init()
        setTitle(getString(R.string.activity_title_size_chart))
        showOptionMenu(false)
        presenter.setupSizeChart(sizeChartModel)
    }

    override fun onBackPressed() {
        // The back event is tracked before the activity finishes.
        AnalyticsTracker.trackEvent(
            this,
            "tabela_tamanho_voltar",
            mTypeProduct
        )
        super.onBackPressed()
    }

    /**
     * Every menu item, including the up arrow, goes through onBackPressed, so the back event is
     * tracked here too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return false
    }

    override fun onStop() {
        super.onStop()
        // The presenter is detached each time the activity stops.
        presenter.detachView()
    }

    override fun pageLocation(): String {
        // The Kotlin simpleName is null for anonymous classes, so orEmpty returns "" in that case.
        return javaClass
            .kotlin.simpleName
            .orEmpty()
    }

    override fun screenClass(): String {
        return javaClass.simpleName
    }

    override fun screenName(): String {
        return "/pdp/size-chart"
    }

    /**
     * Four empty dimension slots are returned.
     */
    override fun screenOtherDimensions(): ArrayList<String> {
        return arrayListOf(
            "", "",
            "", ""
        )
    }

    override fun showLoading() {
        mContent.hide()
        mChartLoading.show()
    }

    override fun showChartError() {
        // The content stays hidden. The dialog cannot be cancelled, so its OK button, which goes
        // back, is the only way out.
        mContent.hide()
        AlertDialog.Builder(this, R.style.DialogTheme).apply {
            show(
                title = getString(R.string.chart_error_without_title),
                contentDescription = getString(R.string.chart_error_without_content),
                positiveButtonText = getString(R.string.ok),
                positiveButtonAction = { onBackPressed() },
                cancelable = false
            )
        }
    }

    override fun pageType(): String {
        return "size-chart"
    }
}
