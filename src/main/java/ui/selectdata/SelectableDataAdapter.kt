/*
 * RecyclerView adapter that shows each item's value() in a cell and reports taps through
 * onSelectData. It keeps the full data list and a replaceable filteredItems list. filteredItems
 * starts as data and drives both the item count and the binding.
 */
package ui.selectdata

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class SelectableDataAdapter(
    val data: List<SelectableData>,
    val onSelectData: (SelectableData) -> Unit
) : RecyclerView.Adapter<SelectableDataAdapter.CellViewHolder>() {

    var filteredItems = data

    override fun getItemCount(): Int = filteredItems.size

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        val item = filteredItems[position]

        holder.itemView.apply {
            findViewById<NStyleTextView>(R.id.search_editText).text = item.value()
            // The listener is set again on every bind, so a recycled cell always reports the item
            // it shows now.
            setOnClickListener {
                onSelectData(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        return CellViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.cell_selectable_data,
                parent,
                false
            )
        )
    }

    class CellViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
