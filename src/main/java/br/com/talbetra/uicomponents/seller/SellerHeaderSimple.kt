/*
 * Fills a seller header row from a SellerHeaderSimpleViewModel: construction inflates the layout
 * once, and bind copies the name, rating, review text, icon URL and stamp visibility into child
 * views it looks up by id.
 */
package br.com.talbetra.uicomponents.seller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.ui.visibleOrGone
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.seller.icon.SellerIconComponent
import br.com.talbetra.uicomponents.seller.model.SellerHeaderSimpleViewModel

class SellerHeaderSimple @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        // The layout is inflated without attaching and then added, so its root sits as a child
        // inside this LinearLayout.
        addView(LayoutInflater.from(context).inflate(
            R.layout.seller_header_simple,
            this,
            false))
    }

    private fun getReviewsText(numberReview: Int): String {
        // Zero gets its own string because plural rules in many locales never select a zero form;
        // for 3, the plural entry chosen for quantity 3 is formatted with 3.
        return if (numberReview == 0) {
            context.getString(R.string.seller_header_evaluation_zero)
        } else {
            context.resources.getQuantityString(
                R.plurals.seller_header_evaluation, numberReview, numberReview)
        }
    }

    fun bind(data: SellerHeaderSimpleViewModel) {
        findViewById<TextView>(R.id.seller_header_simple_title).text = data.name

        findViewById<NStyleRatingBar>(R.id.seller_header_simple_ratting).apply {
            this.rating = data.ratting
        }

        findViewById<TextView>(R.id.seller_header_simple_number_reviews).text =getReviewsText(data.numberReview)

        findViewById<SellerIconComponent>(R.id.seller_header_icon).apply {
            this.bind(data.icon)
        }

        findViewById<View>(R.id.seller_header_simple_qualified_stamp).visibleOrGone(data.qualifiedStamp)
    }
}
