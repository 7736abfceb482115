/*
 * Shows filter options in a RecyclerView as either plain checkbox rows or colour-swatch rows,
 * chosen by each option's group code. All holders share one ItemSelectedHandler. When a checkbox
 * is toggled, the holder's CheckedChangeListener restyles it and passes the state and position to
 * that handler. The handler then replaces the option in items with a copy carrying the new status,
 * records it in selectedItem, and calls selected. Binding detaches the listener before setting the
 * checked state, so rebinding a recycled row does not report a toggle the user never made.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.model.FilterOption
import br.com.talbetra.feature_report_review.presentation.ViewClickDispatcher
import br.com.talbetra.feature_report_review.presentation.ViewClickRouter
import br.com.talbetra.ui.custom.customview.NStyleCheckBox
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.utils.ViewUtils
import com.shoestock.R
import filter.FilterValueFormatter

/**
 * The selection handler edits items in place and issues no adapter notification; the toggled
 * checkbox already shows the new state.
 */
class FilterListAdapter(
    private val factory: FilterValueFormatter,
    val items: MutableList<FilterOption> = mutableListOf(),
    val selected: (FilterOption) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the last option changed through a row toggle, and stays a default FilterOption until
     * the first toggle.
     */
    var selectedItem = FilterOption()

    /**
     * Created once and shared by every holder, so toggles from all rows reach the same handler.
     */
    private val selectedAction = ItemSelectedHandler(
        adapter = this,
    )

    override fun getItemCount(): Int = items.size

    // 2 = color item, 1 = simple item
    override fun getItemViewType(position: Int): Int = if (items[position].filterGroupCode == "colorName") 2 else 1

    /**
     * Every holder created below extends BaseViewHolder, so this cast holds for this adapter's own
     * holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 inflates the simple row. Any other value, which getItemViewType produces
        // only as 2, inflates the colour row.
        return when {
            viewType == 1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.filter_list_item, parent, false)
                SimpleViewHolder(v, selectedAction)
            }

            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.filter_list_color_adapter, parent, false)
                ColorViewHolder(v, selectedAction)
            }
        }
    }

    /**
     * Declared inner so that bind can use the adapter's formatter for its label.
     */
    inner class SimpleViewHolder(
        view: View,
        action: (isChecked: Boolean, position: Int) -> Unit,

    ) : BaseViewHolder(view, action) {

        val checkBox: NStyleCheckBox = view.findViewById(R.id.filter_list_item_checkbox)
        private val label: NStyleTextView = view.findViewById(R.id.filter_list_item_label)
        private val itemLayout: RelativeLayout = view.findViewById(R.id.filter_list_item_simple_relativeLayout)

        override fun bind(data: FilterOption) {
            label.text = factory.formatValue(data)

            // The listener is cleared first so that setting isChecked from data does not fire a
            // toggle for a recycled row.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = data.status
            // Chooses the style name from the status; this local hides the label field within
            // bind.
            val label = when {
                data.status -> itemView.context.getString(R.string.style_check_box_selected)
                else -> itemView.context.getString(R.string.style_check_box)
            }
            checkBox.setStyle(label)

            // Reattached only after the state is set, so that only later user toggles are
            // reported.
            checkBox.setOnCheckedChangeListener(checkedChangeListener)

            itemLayout.setOnClickListener(ViewClickDispatcher(this, 10))
        }
    }

    /**
     * Shared base for both row kinds, so the adapter can bind either kind through one cast.
     */
    abstract class BaseViewHolder constructor(
        view: View,
        action: (isChecked: Boolean, position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Each holder gets its own listener, built with the holder itself so the listener can read
         * the holder's position at toggle time.
         */
        protected val checkedChangeListener = CheckedChangeListener(view, action, this)

        abstract fun bind(data: FilterOption)
    }

    /**
     * Not inner, because it labels rows with the raw filterName and needs no adapter state.
     */
    class ColorViewHolder(
        view: View,
        action: (isChecked: Boolean, position: Int) -> Unit,
    ) : BaseViewHolder(view, action) {

        private val colorContainer: NStyleRelativeLayout = view.findViewById(R.id.filter_list_color)
        private val colorLabel: NStyleTextView = view.findViewById(R.id.filter_list_color_label)
        val colorCheckBox: NStyleCheckBox = view.findViewById(R.id.filter_list_item_color_checkbox)
        private val colorItemLayout: RelativeLayout = view.findViewById(R.id.filter_list_item_color_relativeLayout)

        override fun bind(data: FilterOption) {
            colorLabel.text = data.filterName

            // Follows the same detach, set and reattach order as the simple row, for the same
            // reason.
            colorCheckBox.setOnCheckedChangeListener(null)
            colorCheckBox.isChecked = data.status

            val label = when {
                data.status -> itemView.context.getString(R.string.style_check_box_selected)
                else -> itemView.context.getString(R.string.style_check_box)
            }

            colorCheckBox.setStyle(label)

            colorCheckBox.setOnCheckedChangeListener(checkedChangeListener)
            colorItemLayout.setOnClickListener(ViewClickRouter(this, 8))

            // Fills the swatch container with the option's colorInt and a gray20 outline.
            ViewUtils.applyStrokeBackgroundSolid(
                colorContainer,
                data.colorInt,
                itemView.context.getColor(R.color.gray20Color),
                2,
                16
            )
        }
    }
}
