/*
 * Adapter for a list of filter tags. Each row shows the formatter's text for one option, and
 * tapping the row passes that option to onRemove. Callers fill the public filters list and must
 * notify the adapter after changing it.
 */
package app.filter.tags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.model.FilterOption
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import filter.FilterValueFormatter

class TagAdapter(private val factory: FilterValueFormatter, private val onRemove: (FilterOption) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, and it starts empty.
     */
    val filters: MutableList<FilterOption> = mutableListOf()

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TagViewHolder).let { tagViewHolder ->
            filters[position].let { filterOption ->
                tagViewHolder.tagView.findViewById<NStyleTextView>(R.id.tag_name).text = factory.formatValue(filterOption)
                // Each bind sets a new listener that captures the option bound at that moment, so
                // a recycled row reports its current option and not an earlier one.
                tagViewHolder.tagView.setOnClickListener { onRemove(filterOption) }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.tag_view, parent, false)

        return TagViewHolder(view)
    }

    class TagViewHolder(val tagView: View) : RecyclerView.ViewHolder(tagView)

}
