package closenessviews

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R

/**
 * Card of a promotion reached by the number of items (combo, take X pay Y, item quantity): its
 * texts, a bar filled by the items the cart already has and, when given, the step labels.
 */
class ComboCartClosenessView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_cart_closeness_card, this)
    }

    private val title: TextView = findViewById(R.id.closeness_card_title)
    private val description: TextView = findViewById(R.id.closeness_card_description)
    private val progress: ProgressBar = findViewById(R.id.closeness_card_progress)
    private val labels: TextView = findViewById(R.id.closeness_card_label)
    private val footer: TextView = findViewById(R.id.closeness_card_footer)

    fun bind(title: String, description: String, footer: String, total: Int, missing: Int, label: List<String> = emptyList()) {
        this.title.text = title
        this.description.text = description
        this.footer.text = footer
        progress.max = total
        progress.progress = total - missing
        if (label.isEmpty()) {
            labels.hide()
        } else {
            labels.text = label.joinToString("   ")
            labels.show()
        }
    }

    fun setOnLinkClickListener(listener: () -> Unit) {
        footer.setOnClickListener { listener() }
    }
}
