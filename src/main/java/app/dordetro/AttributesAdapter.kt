/*
 * Shows attribute options in a RecyclerView and reports taps by position, while the caller owns
 * the list and the selection. Each row's style follows the model's selected flag. After changing a
 * selection the caller must notify the adapter, as clearSelection does.
 */
package app.dordetro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import java.util.ArrayList
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

/**
 * Class that represents an adapter for attributes.
 *
 * @param onItemClick: invoked with the position of the attribute the user clicked.
 */
class AttributesAdapter(val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is public and mutable, and callers fill it directly. Changing it does not notify
     * the adapter.
     */
    val attributes: MutableList<AttributesViewModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.buy_together_attribute_size_adapter, parent, false)
        return AttributesAdapter.AttributeViewHolder(view, onItemClick)
    }

    override fun getItemCount(): Int = attributes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter only ever creates AttributeViewHolder, so the cast holds for every holder
        // it binds.
        val viewHolder = holder as AttributesAdapter.AttributeViewHolder
        val model = attributes[position]
        with(viewHolder) {
            description.text = model.label
            // The position is read when the click happens rather than captured at bind time, so it
            // stays correct after rows move.
            itemView.setOnClickListener { onItemClick(adapterPosition) }
            if (model.selected) {
                description.setStyle(itemView.context.getString(R.string.style_size_attributes_pdp_selected))
            } else {
                description.setStyle(itemView.context.getString(R.string.style_size_attributes_pdp))
            }
        }
    }

    /**
     * Deselects every attribute and redraws all rows, so each row falls back to the unselected
     * style.
     */
    fun clearSelection() {
        attributes.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    /**
     * Class that represents a view holder for this adapter.
     *
     * @param onItemClick: invoked with the position of the attribute the user clicked.
     */
    class AttributeViewHolder(itemView: View,
                              val onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

        val description: NStyleTextView = itemView.findViewById(R.id.attribute_size_description)

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
