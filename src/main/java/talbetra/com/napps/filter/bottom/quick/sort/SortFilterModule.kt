/*
 * Shows the sort options in an exposed dropdown, driven by an injected SortFilterPresenter that
 * receives this view. bindSortOptions stores the callback and asks the presenter to show the
 * options and apply the current selection. showSortOptionNames and setFilterDisplayName are the
 * view calls that install the names adapter and display the current name. When an item is picked,
 * its position is mapped back to a FilterOption through the presenter and reported with this
 * module's SortOriginator as the item state.
 */
package talbetra.com.napps.filter.bottom.quick.sort

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import br.com.talbetra.ui.getComboAdapter
import com.shoestock.R
import app.filter.IgnoreFilterCallback
import app.filter.model.FilterItemState
import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.model.FilterQuery
import talbetra.com.napps.utils.AndroidVersionHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import sortfilter.SortFilterPresenter
import sortfilter.SortFilterView

class SortFilterModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAGS
) : FrameLayout(context, attrs, defStyle), SortFilterView, KoinComponent {

    /**
     * The cast makes Koin resolve the parameter as a SortFilterView.
     */
    private val presenter: SortFilterPresenter by inject { parametersOf(this as SortFilterView) }
    private val versionHelper: AndroidVersionHelper by inject()

    private val filledExposedDropdown: AppCompatAutoCompleteTextView by lazy {
        findViewById<AppCompatAutoCompleteTextView>(R.id.list_item_dropdown_menu)
    }

    /**
     * Ignores selections until bindSortOptions supplies a callback.
     */
    private var onSortSelected: (FilterOption, FilterItemState) -> Unit = IgnoreFilterCallback

    /**
     * A single instance per module is passed with every selection, so receivers can tell sort
     * picks apart.
     */
    private val originator = SortOriginator()

    init {
        inflate(context, R.layout.view_quick_filter_sort, this)
    }

    fun bindSortOptions(
        selectedFilters: List<FilterQuery>,
        onSortSelected: (FilterOption, FilterItemState) -> Unit
    ) {
        this.onSortSelected = onSortSelected
        // The options are requested before the selection is applied, so the names exist when the
        // current one is shown.
        presenter.showSortOptions()
        presenter.applyFilters(selectedFilters)

        filledExposedDropdown.setOnClickListener { onDropdownClick(this, it) }

        filledExposedDropdown.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                this.onSortSelected(presenter.getSortOption(position), originator)
            }
    }

    override fun setFilterDisplayName(filterDisplayName: String) {
        // On Android S and later, the two-argument setText with false sets the text without
        // filtering the suggestion list.
        if (versionHelper.isAndroidSOrLater()) {
            filledExposedDropdown.setText(filterDisplayName, false)
        } else {
            filledExposedDropdown.setText(filterDisplayName)
        }
    }

    override fun showSortOptionNames(sortOptions: List<String>) {
        filledExposedDropdown.setAdapter(
            context.getComboAdapter(sortOptions, R.layout.cell_simple_list_item)
        )
    }

    /**
     * Inner marker type with no members; it only identifies sort selections.
     */
    inner class SortOriginator : FilterItemState

    companion object {

        private const val DEFAULT_FLAGS: Int = 0

        @JvmStatic
        fun onDropdownClick(module: SortFilterModule, view: View?) {
            module.filledExposedDropdown.text.toString()
            module.filledExposedDropdown.showDropDown()
        }
    }
}
