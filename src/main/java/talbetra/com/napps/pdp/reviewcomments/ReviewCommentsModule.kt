/*
 * Custom ConstraintLayout that shows a list of reviews: building it inflates a binding and adds
 * that binding's root view, and showReviews sets a ReviewAdapter on the binding's RecyclerView.
 */
package talbetra.com.napps.pdp.reviewcomments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import talbetra.com.napps.pdp.domain.ReviewDomain
import org.koin.core.component.KoinComponent
import review.ui.ReviewAdapter
import review.ui.ReviewCommentsInflater

class ReviewCommentsModule(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    0
), KoinComponent {

    private val bindingLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
        ReviewCommentsInflater(this)()
    }

    private val binding by bindingLazy

    /**
     * Reading binding here forces the lazy inflation, so the binding is built during construction,
     * before showReviews can run.
     */
    init {
        addView(binding.rootView)
    }

    /**
     * Each call replaces the previous adapter; onClick receives whatever Int the adapter passes to
     * its callback.
     */
    fun showReviews(reviews: List<ReviewDomain>, onClick: (Int) -> Unit) {
        val adapter = ReviewAdapter(reviews, { value ->
            onClick(value)
        })

        binding.recyclerView.adapter = adapter
    }
}
