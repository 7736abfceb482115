package talbetra.com.napps.buybox.promotion.info

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import talbetra.com.napps.view.billet.BilletCodeView

/**
 * The buy box's promotion description: title, annotation (opens the regulations), the billet code
 * and its notice. BuyBoxPromotionInfoModule_ inflates module_buy_box_promotions_description into it.
 */
open class BuyBoxPromotionInfoModule(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField
    var billetCode: BilletCodeView? = null

    @JvmField
    var annotation: NStyleTextView? = null

    @JvmField
    var title: NStyleTextView? = null

    @JvmField
    var notice: NStyleTextView? = null
}
