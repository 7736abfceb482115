/*
 * Renders a list of ChartData as single text cells in a RecyclerView. Header cells use view type 0
 * and value cells type 1. Both use the same layout but take different style strings. Header values
 * that match one of SizeChartKeywords.measureKeywords are replaced by a localized chart title. The
 * context is captured in onCreateViewHolder, and binding then uses it to read those style strings.
 */
package sizechart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import talbetra.com.napps.pdp.sizechart.ChartData

class SizeChartAdapter constructor(val sizes: List<ChartData>) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * This stays null until the first onCreateViewHolder call. The null-safe getString calls then
     * pass null as the style.
     */
    var context: Context? = null

    override fun getItemCount(): Int {
        return sizes.size
    }

    override fun getItemViewType(position: Int): Int {
        // isHeader maps to type 0 and everything else to type 1, so no other type ever reaches the
        // adapter.
        return when {
            !sizes[position].isHeader -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemViewType = holder.itemViewType
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                (holder as ValueViewHolder).run {
                    val value = sizes[position].value
                    this@SizeChartAdapter.context.run {
                        textView.setStyle(this?.getString(R.string.style_chart_value))
                    }
                    textView.setText(value)
                }
            }
        } else {
            (holder as HeaderViewHolder).run {
                // A keyword such as "CINTURA" is shown as the title string of
                // chartInfoFor("CINTURA"). Any other value, such as "P", is shown as it is.
                val value = sizes[position].value.run {
                    when {
                        SizeChartKeywords.measureKeywords.contains(this) -> context?.getString(
                            chartInfoFor(
                                this
                            ).title
                        )
                        else -> this
                    }
                }
                this@SizeChartAdapter.context.run {
                    textView.setStyle(this?.getString(R.string.style_chart_header))
                }
                textView.setText(value)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return parent.context.run {
            context = this
            LayoutInflater.from(this)
                .inflate(R.layout.cell_size_chart_grid, parent, false) as NStyleTextView
        }.let {
            // Both types wrap the same inflated NStyleTextView. Only the holder class differs, and
            // binding relies on it for its casts.
            if (viewType == 0) HeaderViewHolder(
                it
            ) else ValueViewHolder(
                it
            )
        }
    }

    inner class HeaderViewHolder constructor(val textView: NStyleTextView) :
        ViewHolder(textView)

    inner class ValueViewHolder constructor(val textView: NStyleTextView) :
        ViewHolder(textView)
}
