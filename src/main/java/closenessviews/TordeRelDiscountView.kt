/*
 * Builds a quantity-discount card on the shared closeness layout and adds an item counter in code,
 * right under the progress bar. bind sets only the texts. setQuantities feeds the same two numbers
 * to both the bar and the counter.
 */
package closenessviews

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import br.com.talbetra.uicomponents.itemcounter.ItemCounterView
import com.shoestock.R

/**
 * Card of a quantity discount: its texts, and a bar and a counter of the eligible items against
 * those allowed.
 */
class TordeRelDiscountView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_cart_closeness_card, this)
    }

    private val title: TextView = findViewById(R.id.closeness_card_title)
    private val description: TextView = findViewById(R.id.closeness_card_description)
    private val progress: ProgressBar = findViewById(R.id.closeness_card_progress)
    /**
     * Adding at the progress bar's index plus one places the counter directly after it. This works
     * only because init has already inflated the layout.
     */
    private val counter = ItemCounterView(context).also { addView(it, indexOfChild(progress) + 1) }
    private val footer: TextView = findViewById(R.id.closeness_card_footer)

    fun bind(title: String, description: String, footer: String) {
        this.title.text = title
        this.description.text = description
        this.footer.text = footer
    }

    fun setQuantities(eligibleQuantity: Int, allowedQuantity: Int) {
        // Max is set before progress because ProgressBar clamps progress to the current max. Done
        // the other way round, an eligible 150 of an allowed 200 would stop at an earlier max of
        // 100.
        progress.max = allowedQuantity
        progress.progress = eligibleQuantity
        counter.bind(eligibleQuantity, allowedQuantity)
    }

    fun setOnLinkClickListener(listener: () -> Unit) {
        footer.setOnClickListener { listener() }
    }
}
