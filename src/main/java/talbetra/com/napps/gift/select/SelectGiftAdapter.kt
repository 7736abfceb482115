/*
 * Each row is a bare CheckBox made in code that writes straight into the GiftProduct it shows, and
 * replacing items redraws the whole list.
 */
package talbetra.com.napps.gift.select

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import talbetra.com.napps.model.gift.GiftProduct

/**
 * One check box a gift, labelled with its colour and size; checking it marks the gift selected.
 * Gifts that are not available can't be checked.
 */
class SelectGiftAdapter(
    private val context: Context,
    items: List<GiftProduct>?
) : RecyclerView.Adapter<SelectGiftAdapter.GiftHolder>() {

    var items: List<GiftProduct> = items.orEmpty()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class GiftHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder =
        GiftHolder(CheckBox(context))

    override fun onBindViewHolder(holder: GiftHolder, position: Int) {
        val gift = items[position]
        /**
         * Unhooks the previous listener first: a recycled box still points at its old gift, and
         * setting isChecked below would write into that gift.
         */
        holder.checkBox.setOnCheckedChangeListener(null)
        /**
         * Colour and size labels are joined by a space, so "Blue" and "38" give "Blue 38"; a
         * missing label is skipped.
         */
        holder.checkBox.text = listOfNotNull(gift.color?.label, gift.size?.label).joinToString(" ")
        holder.checkBox.isChecked = gift.isSelected
        holder.checkBox.isEnabled = gift.isAvailable
        holder.checkBox.setOnCheckedChangeListener { _, checked -> gift.isSelected = checked }
    }

    override fun getItemCount(): Int = items.size
}
