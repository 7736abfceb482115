/*
 * Builds a progressive-discount card from its own layout and looks up the title, description,
 * steps row and footer. bind fills the texts and passes the target list to the steps row. The
 * footer is the only view given a click listener.
 */
package closenessviews

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.shoestock.R
import talbetra.com.napps.cart.closeness.cards.progress.ProgressiveStepsView
import talbetra.com.napps.cart.closeness.model.ProgressiveTarget

/**
 * Card of a progressive discount: its texts and the row of its targets.
 */
class ProgressiveCartClosenessView(context: Context) : LinearLayout(context) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout is
     * inflated before the findViewById calls below need it.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_cart_closeness_progressive, this)
    }

    private val title: TextView = findViewById(R.id.closeness_card_title)
    private val description: TextView = findViewById(R.id.closeness_card_description)
    private val steps: ProgressiveStepsView = findViewById(R.id.closeness_progressive_steps)
    private val footer: TextView = findViewById(R.id.closeness_card_footer)

    fun bind(title: String, description: String, targets: List<ProgressiveTarget>, footer: String) {
        this.title.text = title
        this.description.text = description
        this.footer.text = footer
        steps.updateTargets(targets)
    }

    fun setOnLinkClickListener(listener: () -> Unit) {
        footer.setOnClickListener { listener() }
    }
}
