/*
 * Lists stores in a RecyclerView as single-choice radio rows and reports each tap through a
 * caller-supplied callback. The selection lives in selectedPosition. Each bind reads it to check
 * or uncheck its row, and a tap updates it before the old row is redrawn. addAll clears it, and
 * selectedStore returns an empty Store while nothing is chosen.
 */
package br.com.talbetra.uicomponents.choosestore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.talbetra.ui.custom.customview.NStyleRadioButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.choosestore.format.StoreDataFormatter
import br.com.talbetra.uicomponents.choosestore.model.Store

class ChooseStoreAdapter : RecyclerView.Adapter<ChooseStoreAdapter.ViewHolder>() {
    private var stores: List<Store> = listOf()
    internal var onSelect: (Store) -> Unit = { }
    /**
     * -1 means no row is chosen; any other value indexes stores.
     */
    internal var selectedPosition = -1

    fun addAll(storesAddress: List<Store>) {
        selectedPosition = -1
        stores = storesAddress
        notifyDataSetChanged()
    }

    override fun getItemCount() = stores.size

    fun onSelectStore(callback: (Store) -> Unit) {
        this.onSelect = callback
    }

    /**
     * While nothing is chosen, this returns a new default Store rather than null or throwing.
     */
    fun selectedStore(): Store = if (selectedPosition >= 0) stores[selectedPosition] else Store()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(stores[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.cell_store_info, parent, false)
        return ViewHolder(layout)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cellStoreInfoAddress: NStyleTextView =
            itemView.findViewById(R.id.cell_store_info_address_textView)
        private val cellStoreInfoDeliveryDays: NStyleTextView =
            itemView.findViewById(R.id.cell_store_info_delivery_days_textView)
        internal val cellStoreInfoRadioButton: NStyleRadioButton =
            itemView.findViewById(R.id.cell_store_info_radioButton)

        fun bind(store: Store) {
            cellStoreInfoAddress.text = StoreDataFormatter.formatChooseStoreAddress(store)
            cellStoreInfoDeliveryDays.text = StoreDataFormatter.formatDeliveryDateWithDistance(
                store.deliveryDeadline.descriptionLabel,
                store.distanceInKm
            )

            // The check must be set both ways, because holders are recycled and may still show a
            // previous row's checked state.
            when (selectedPosition < 0) {
                true -> cellStoreInfoRadioButton.setChecked(false)
                false -> cellStoreInfoRadioButton.setChecked(selectedPosition == absoluteAdapterPosition)
            }

            itemView.setOnClickListener {
                cellStoreInfoRadioButton.setChecked(true)

                // Tapping the chosen row again only re-fires onSelect. Tapping another row rebinds
                // the old one, so its bind unchecks it.
                if (selectedPosition != absoluteAdapterPosition) {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = absoluteAdapterPosition
                }

                onSelect.invoke(selectedStore())
            }
        }
    }
}
