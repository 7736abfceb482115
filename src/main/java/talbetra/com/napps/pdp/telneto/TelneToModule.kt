/*
 * Shows an overall percentage and per-attribute rating groups as the view side of a presenter
 * injected through Koin. Callers hand domain data to setupAttributesReview, and the presenter then
 * calls setupHeaderData, showAttributeRatings or hideRatings on this view. visibilityMode must be
 * set before the presenter calls showAttributeRatings.
 */
package talbetra.com.napps.pdp.telneto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.telneto.ui.TelneToGroupView
import br.com.talbetra.ui.hide
import talbetra.com.napps.pdp.telneto.model.TelneTo
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import productreviews.ReviewsDetailPresenter
import productreviews.ReviewsDetailView
import productreviews.TelneToViewBinder

class TelneToModule(context: Context,
                            attrs: AttributeSet?) : RelativeLayout(context, attrs, 0), ReviewsDetailView, KoinComponent {

    /**
     * Resolved on first use, with this view passed as the presenter's parameter.
     */
    private val presenter: ReviewsDetailPresenter by inject { parametersOf(this@TelneToModule) }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TelneToViewBinder(this)()
    }

    init {
        addView(binding.rootView)
    }

    fun setupAttributesReview(reviewsDetailDomain: ReviewsDetailDomain?) {
        presenter.bindDetail(reviewsDetailDomain)
    }

    override fun setupHeaderData(averagePercent: Int) {
        // For example, 80 sets the bar's progress to 80 and the label to "80%".
        binding.progressBar.progress = averagePercent
        binding.labelText.text = "$averagePercent%"
    }

    override fun showAttributeRatings(attributesRatings: List<TelneTo>) {
        // Any other value, including the default 0, hides the content layout instead.
        if (visibilityMode == 1) {
            binding.contentLayout.visibility = View.VISIBLE
            with(binding.badgeLayout) {
                // Old groups are removed first, so a repeated call replaces the groups instead of
                // adding to them.
                removeAllViewsInLayout()
                attributesRatings.forEach { rating ->
                    addView(TelneToGroupView(context).apply {
                        setTelneTo(rating)
                    })
                }
            }
        } else
            binding.contentLayout.visibility = View.GONE
    }

    override fun hideRatings() {
        // Only the footer layout is hidden; the content layout's visibility is left as it was.
        binding.footerLayout.hide()
    }

    // The ratings are only shown when this is set to 1.
    @JvmField
    var visibilityMode: Int = 0
}
