/*
 * Renders a titled group of rates in two rows: a bar for every rate, and a label for every rate
 * whose title is not blank. setTelneTo sets the title, then builds the child views for each rate
 * with weight 1 so that each row splits its width evenly.
 */
package app.telneto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.shoestock.R
import talbetra.com.napps.pdp.telneto.model.TelneTo

class TelneToGroupView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * These lazy lookups only work after init has inflated the layout; their first access happens
     * in setTelneTo.
     */
    private val telneToTitle by lazy((TelneToTitleLookup(this) as () -> AppCompatTextView))
    private val ratingContainer by lazy((RatingContainerLookup(this) as () -> LinearLayout))
    private val ratingContainerText by lazy((RatingContainerTextLookup(this) as () -> LinearLayout))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_group_attribute_rating, this, true)
    }

    fun setTelneTo(attributeRate: TelneTo) {
        telneToTitle.text = attributeRate.title

        // Views are only appended, so a second call to setTelneTo adds another full set of bars
        // and labels.
        attributeRate.rates.forEach {
            val rate = RateBarView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                setRate(it)
            }

            ratingContainer.addView(rate)

            // With titles "Small", "" and "Large", the bar row gets three children and the label
            // row gets two.
            if (it.title.isNotBlank()) {
                val rateTitle = TelneToTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )

                    setRate(it)
                }
                ratingContainerText.addView(rateTitle)
            }
        }
    }
}
