package benefit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import common.CurrencyFormatter
import talbetra.com.napps.pdp.domain.BenefitDomain

/**
 * The promotions applied to an item, one row each: its name and the discount it gave.
 */
class BenefitsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** Holds the rows. */
    @JvmField
    val container: LinearLayout = this

    @JvmField
    val benefitList = BenefitList()

    init {
        orientation = VERTICAL
    }

    inner class BenefitList {
        /**
         * Names longer than maxNameLength characters end in an ellipsis; promotions without a
         * discount show the name alone.
         */
        fun bind(benefit: BenefitDomain, maxNameLength: Int) {
            for (promotion in benefit.promotions) {
                val row = NStyleTextView(context)
                val name = promotion.promotionName.let {
                    if (it.length > maxNameLength) it.take(maxNameLength - 1) + "\u2026" else it
                }
                row.text = if (promotion.discountInCents > 0) {
                    "$name - ${CurrencyFormatter.format(promotion.discountInCents)}"
                } else {
                    name
                }
                container.addView(row)
            }
        }
    }
}
