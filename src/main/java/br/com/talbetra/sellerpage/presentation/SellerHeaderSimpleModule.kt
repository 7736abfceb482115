/*
 * A LinearLayout that shows a seller's header, quality stamps and a "more" button, driven by a
 * Koin-injected presenter given this view as its parameter. Callers chain setLifeCycle and
 * setOnClickCallback, then call bind with a seller id. States come back through data, which
 * switches between loading, content and a hidden container. Analytics data built from loaded
 * content is kept for later impression and click reports.
 */
package br.com.talbetra.sellerpage.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.sellerpage.R
import br.com.talbetra.sellerpage.presentation.model.SellerHeaderAnalytics
import br.com.talbetra.sellerpage.presentation.model.SellerHeaderViewModel
import br.com.talbetra.sellerpage.presentation.model.SellerHeaderViewState
import br.com.talbetra.sellerpage.presentation.presenter.SellerHeaderSimplePresenter
import br.com.talbetra.sellerpage.presentation.utils.transformTo
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.qualitystamp.QualityStampType
import br.com.talbetra.uicomponents.qualitystamp.QualityStampView
import br.com.talbetra.uicomponents.seller.SellerHeaderSimple
import br.com.talbetra.uicomponents.seller.model.SellerHeaderSimpleViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

private const val GA_CATEGORY = "Produto"

class SellerHeaderSimpleModule @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SellerHeaderView, KoinComponent, LifecycleObserver {
    /**
     * Each view is looked up once, on first use, after init has added the inflated layout.
     */
    private val sellerSimpleHeader by lazy { findViewById<SellerHeaderSimple>(R.id.seller_simple_header) }
    private val sellerSimpleLoader by lazy { findViewById<ProgressBar>(R.id.seller_simple_loader) }
    private val sellerSimpleMore by lazy { findViewById<NStyleButton>(R.id.seller_simple_more) }
    private val sellerSimpleQualityStamp by lazy { findViewById<QualityStampView>(R.id.seller_simple_quality_stamp) }

    /**
     * Stays null until the first Data state, so a click before content arrives passes null to the
     * presenter.
     */
    private var dataAnalytics: SellerHeaderAnalytics? = null
    /**
     * parametersOf(this) hands this view to the presenter's definition.
     */
    private val presenter: SellerHeaderSimplePresenter by inject { parametersOf(this) }
    /**
     * A no-op by default, so a click before setOnClickCallback only reports analytics.
     */
    private var clickCallback: (Int) -> Unit = {}
    private var lifecycle: Lifecycle? = null
    private val containerView by lazy { findViewById<ViewGroup>(R.id.seller_simple_root) }

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // view's only child.
        LayoutInflater.from(context).inflate(R.layout.seller_header_simple_module, this, false)
            .apply { addView(this) }
    }

    private fun handleData(data: SellerHeaderViewState.Data) {
        // Shown again because an earlier Error state hides the whole container.
        containerView.show()
        sellerSimpleHeader.show()
        sellerSimpleQualityStamp.show()
        sellerSimpleMore.show()
        sellerSimpleLoader.hide()

        setHeaderSeller(data.data)
        setStampSeller(data.data)
        // Rebuilt before the impression call, so the presenter gets this seller's data rather than
        // stale data.
        dataAnalytics = data.data.transformTo()
        presenter.canSendImpressionAnalytics(dataAnalytics)
    }

    private fun handleError() {
        // Only the container is hidden, so the child views keep their last visibility.
        containerView.hide()
    }

    /**
     * The container's visibility is left unchanged, so loading after an error stays hidden until
     * data arrives.
     */
    private fun handleLoading() {
        sellerSimpleHeader.hide()
        sellerSimpleQualityStamp.hide()
        sellerSimpleMore.hide()
        sellerSimpleLoader.show()
    }

    private fun setHeaderSeller(model: SellerHeaderViewModel) {
        with(model) {
            sellerSimpleHeader.bind(
                SellerHeaderSimpleViewModel(icon, title, ratting, numberReviews, qualifiedStamp)
            )
        }
    }

    private fun setStampSeller(model: SellerHeaderViewModel) {
        sellerSimpleQualityStamp.bind(QualityStampType.HORIZONTAL)
            .onTimeDeliveryStamp(model.isTimeDelivery)
            .productQualityStamp(model.isProductQuality)
            .friendRecommendationStamp(model.isSellerRecommended)
    }

    // Reports the click to analytics, then forwards it to the registered callback.
    private val clickAction: (Int) -> Unit = { sellerId ->
        presenter.canSendClickAnalytics(dataAnalytics)
        clickCallback(sellerId)
    }

    fun bind(sellerId: Int) {
        presenter.bind(sellerId)
        // The listener captures this sellerId, so calling bind again with a new id replaces it.
        sellerSimpleMore.setOnClickListener { clickAction(sellerId) }
    }

    override fun data(data: SellerHeaderViewState) {
        when (data) {
            SellerHeaderViewState.LOADING -> handleLoading()
            is SellerHeaderViewState.Data -> handleData(data)
            is SellerHeaderViewState.Error -> handleError()
        }
    }

    override fun sendClickAnalytics(dataAnalytics: SellerHeaderAnalytics) {
        BaseAnalytics.sendAnalytics {
            ga {
                click {
                    category = GA_CATEGORY
                    // Click labels use toTextClick, while impressions use toString.
                    label = dataAnalytics.toTextClick()
                }
            }
        }
    }

    override fun sendImpressionAnalytics(dataAnalytics: SellerHeaderAnalytics) {
        BaseAnalytics.sendAnalytics {
            ga {
                impression {
                    category = GA_CATEGORY
                    label = dataAnalytics.toString()
                }
            }
        }
    }

    /**
     * Returns this for chaining. Only the last lifecycle is stored for removal in unBind.
     */
    fun setLifeCycle(lifecycle: Lifecycle) = apply {
        this.lifecycle = lifecycle
        this.lifecycle?.addObserver(this)
    }

    fun setOnClickCallback(action: (Int) -> Unit) = apply {
        clickCallback = action
    }

    /**
     * Removes itself on the first pause, so after a resume nothing is bound until bind is called
     * again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unBind() {
        presenter.unBind()
        lifecycle?.removeObserver(this)
    }
}
