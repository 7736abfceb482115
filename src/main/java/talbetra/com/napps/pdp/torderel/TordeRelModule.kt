/*
 * Shows a formatted promotion message for buy-take-discount items and hides itself for any other
 * promotion type. The binding is built on first access in init, where its root is added, so each
 * later bind updates those same views.
 */
package talbetra.com.napps.pdp.torderel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.syvatec.TordeRelViewFactory
import app.syvatec.formatMessage
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain

class TordeRelModule(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated unattached because init adds the root itself.
        TordeRelViewFactory(this)()
    }

    init {
        addView(binding.rootLayout)
    }

    fun bind(itemCloseness: ItemClosenessDomain, onClick: (String) -> Unit) {
        // Any other promotion type collapses the root with GONE, so it takes no layout space.
        if (itemCloseness.promotionType == "BUY_TAKE_DISCOUNT") {
            binding.rootLayout.visibility = VISIBLE
            binding.textView.text = context.formatMessage(itemCloseness)
            // Tapping the second text view passes the promotion type to onClick, and each bind
            // replaces the previous listener.
            binding.secondTextView.setOnClickListener {
                onClick(itemCloseness.promotionType.orEmpty())
            }
        } else binding.rootLayout.visibility = GONE
    }

    companion object {
        const val VISIBLE = 0
    }
}
