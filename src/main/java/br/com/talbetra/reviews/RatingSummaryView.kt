/*
 * A compact rating summary made of stars, an average and a pluralised total, built with view
 * binding. It stays hidden until addRating fills it in. The pdp, review and reviewSeller methods
 * record a summary type, change which sections show, and return the view for chaining.
 */
package br.com.talbetra.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import br.com.talbetra.reviews.databinding.ViewRatingSummaryBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

private const val SUMMARY_TYPE_PDP = 0

private const val SUMMARY_TYPE_REVIEW = 1

class RatingSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(context, attrs, style), RatingSummaryContract.View, KoinComponent {

    private val binding: ViewRatingSummaryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewRatingSummaryBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private var mType = 0

    init {
        addView(binding.root)
        visibility = View.GONE
    }

    fun addRating(average: Float, total: Int) = apply {
        showAverage(average)
        // total both picks the plural form and fills its format argument, so 1 and 12 can read
        // differently.
        val aval: String = context.getResources().getQuantityString(
            R.plurals.rating_total_based, total, total)
        showTotalRecomendation(aval)
        visibility = View.VISIBLE
    }

    fun pdp(): RatingSummaryView {
        mType = SUMMARY_TYPE_PDP
        // PDP mode clears the per-star bar container and hides it.
        binding.ratingProgressBarBoxBars.removeAllViews()
        binding.ratingProgressBarBoxBars.visibility = View.GONE
        return this
    }

    fun review(): RatingSummaryView {
        mType = SUMMARY_TYPE_REVIEW
        return this
    }

    fun reviewSeller(): RatingSummaryView {
        mType = SUMMARY_TYPE_REVIEW
        // Seller reviews keep the review type but hide the box title.
        binding.ratingProgressBarBoxTitle.visibility = View.GONE
        return this
    }

    override fun showAverage(average: Float) {
        binding.ratingProgressBarBoxStars.rating = average
        // The decimal point becomes a comma, so 4.5f is shown as 4,5.
        binding.ratingProgressBarBoxAverage.text = "$average".replace(".", ",")
    }

    override fun showTotalRecomendation(total: String) {
        binding.ratingProgressBarBoxTotal.text = total
    }

}
