package closenessviews

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import br.com.talbetra.ui.hide
import cartcloseness.OpenLinkEvent
import com.shoestock.R
import events.EventPublisher

/**
 * Card of a promotion the cart has reached: the success text, the coupon it gives (when any) and a
 * footer link to the promotion's products.
 */
class BenefitSuccessView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_cart_closeness_card, this)
    }

    private val title: TextView = findViewById(R.id.closeness_card_title)
    private val description: TextView = findViewById(R.id.closeness_card_description)
    private val progress: ProgressBar = findViewById(R.id.closeness_card_progress)
    private val footer: TextView = findViewById(R.id.closeness_card_footer)

    fun bind(benefitSuccess: String, coupon: String, successFooter: String, clsLink: String) {
        title.text = benefitSuccess
        description.text = coupon
        if (coupon.isEmpty()) description.hide()
        footer.text = successFooter
        // The promotion is reached, so there is no progress to show.
        progress.hide()
        // Like the other cards, an empty link opens nothing.
        footer.setOnClickListener {
            if (clsLink.isNotEmpty()) EventPublisher.publish(this, OpenLinkEvent(clsLink))
        }
    }
}
