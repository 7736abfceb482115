/*
 * Home-screen frame that inflates recommendation content and inserts a single carousel item view
 * for a recommendation. It wires the item's tracking to a scroll view, passes the products it
 * shows to recommendationCallback, and hands loading to an injected presenter. The lifecycle field
 * must be assigned before an item view is added or a pause arrives. On the first pause the
 * presenter is unbound and the module stops observing.
 */
package talbetra.com.napps.recommendation.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.productlist.model.ProductItemViewModel
import app.recommendation.EmptyRecommendationCallback
import app.recommendation.RecommendationPresenter
import app.recommendation.RecommendationViewInflater
import tracking.ProductTrackingInfo
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.recommendation.RecommendationItemView
import talbetra.com.napps.recommendation.RecommendationView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.binding.ContentBinding

class HomeRecommendationModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INDEX
) : FrameLayout(
    context, attrs, defStyleAttr
), KoinComponent, LifecycleObserver {

    /**
     * This is lateinit, so reading it before assignment throws; both addRecommendationView and
     * onStop read it.
     */
    lateinit var lifecycle: Lifecycle

    private val binding: ContentBinding by lazy(LazyThreadSafetyMode.NONE) {
        RecommendationViewInflater(this)()
    }

    /**
     * Koin supplies the presenter with this module as its parameter, resolving it on first use.
     */
    private val presenter: RecommendationPresenter by inject { parametersOf(this) }

    var recommendationCallback: Function3<Recommendation, List<ProductItemViewModel>, List<Int>, Unit> = EmptyRecommendationCallback

    init {
        addView(binding.root)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun addRecommendationView(index: Int, recommendation: Recommendation, scrollView: View) {
        // Only one item view is kept: if the first child of contentIcon already is one, later
        // calls change nothing.
        if (binding.contentIcon.getChildAt(0) is RecommendationItemView) {
            return
        }

        // Binding and tracking get a 1-based position, so index 0 becomes 1.
        val childIndex = index.inc()

        val view = RecommendationItemView(context).apply {
            onFinishInflate()
            pageName = "Home"
            storeConfig = CustomApplication.getInstance().storeConfig!!
            this@apply.lifecycle = this@HomeRecommendationModule.lifecycle
            // Products the carousel scrolls into view go to the home's recommendationCallback.
            listener = object : RecommendationView.ProductsListener {
                override fun onProductsShown(productList: List<ProductItemViewModel>, positions: List<Int>) =
                    recommendationCallback(recommendation, productList, positions)
            }
            onLoadRecommendation = { this@HomeRecommendationModule.loadRecommendation(recommendation) }
        }
        val productType = ProductTrackingInfo.HOME
        view.bind(recommendation, true, productType, null, childIndex)
        view.startTracking(scrollView, productType, childIndex)
        binding.contentIcon.addView(view, 0)

    }

    fun loadRecommendation(recommendation: Recommendation) {
        presenter.bind(recommendation)
    }

    /**
     * Runs on ON_PAUSE despite its name, and after it removes itself, later lifecycle events no
     * longer reach this module.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onStop() {
        presenter.unBind()
        lifecycle.removeObserver(this)
    }

    private companion object {
        /**
         * Used as defStyleAttr when callers leave it out.
         */
        const val DEFAULT_INDEX = 0

    }
}
