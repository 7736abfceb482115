/*
 * Inflates the quick filter layout and joins together a sort dropdown, tags for the selected
 * filters, and a container of per-group popular filter views. bindFilters stores the caller's
 * callback and selection and passes them to the sort module and the tags. It then hands the groups
 * to the injected presenter and asks it to notify changes. updateFilter and clearFilters are the
 * view calls that add or reset the popular group views. Selections from the sort module, the tags
 * and the popular views all go through the one onFilterSelected field. The lazy view lookups only
 * work after init has inflated the layout.
 */
package talbetra.com.napps.filter.bottom.quick

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.forEach
import com.shoestock.R
import filter.getSelectedFilters
import app.filter.model.FilterGroup
import app.filter.model.FilterItemState
import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.model.FilterQuery
import talbetra.com.napps.filter.bottom.quick.sort.SortFilterModule
import talbetra.com.napps.filter.bottom.tags.FilterTagsModule
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.filter.QuickFilterView as PopularFilterModule
import app.quickfilter.QuickFilterPresenter
import app.quickfilter.QuickFilterView
import app.quickfilter.NoOpFilterChangeHandler
import app.quickfilter.NoOpFilterClickHandler

class QuickFilterModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAGS
) : LinearLayout(context, attrs, defStyle), QuickFilterView, KoinComponent {

    /**
     * Lazily injected on first use, with this view passed as the presenter's parameter.
     */
    private val presenter: QuickFilterPresenter by inject { parametersOf(this) }
    /**
     * Holds the selection from the last bindFilters call; it stays empty until the first bind and
     * is given to each popular view that updateFilter creates.
     */
    private var selectedFilters: List<FilterQuery> = emptyList()
    internal var onFilterSelected: (FilterOption, FilterItemState?) -> Unit = NoOpFilterChangeHandler.INSTANCE
    /**
     * Called with the original group when a popular view's show-all control is clicked; until it
     * is assigned, it does nothing.
     */
    internal var onGroupRemoved: (FilterGroup) -> Unit = NoOpFilterClickHandler.INSTANCE

    private val filterTagsModule: FilterTagsModule by lazy {
        findViewById<FilterTagsModule>(R.id.filter_tags_module)
    }
    private val showAllFilterGroupsButton: Button by lazy {
        findViewById<Button>(R.id.show_all_filter_groups_button)
    }
    private val sortModule: SortFilterModule by lazy { findViewById<SortFilterModule>(R.id.sort_module) }
    private val popularFilterContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.popular_filter_container)
    }

    init {
        inflate(context, R.layout.view_quick_filter, this)
    }

    fun bindFilters(
        filterGroups: List<FilterGroup>,
        selectedFilters: List<FilterQuery>,
        onFilterSelected: (FilterOption, FilterItemState?) -> Unit
    ): QuickFilterModule {
        this.onFilterSelected = onFilterSelected
        this.selectedFilters = selectedFilters
        // The lambda reads the field at call time, so a later bindFilters also redirects sort
        // selections that are already wired.
        sortModule.bindSortOptions(selectedFilters, onSortSelected = { filter, originator ->
            this.onFilterSelected(filter, originator)
        })
        // The tags are set from filterGroups narrowed by getSelectedFilters against the selected
        // queries.
        filterTagsModule.setSelectedFilters(filterGroups.getSelectedFilters(selectedFilters))
        // Tag clicks pass null as the item state, whereas sort and popular-view selections pass an
        // originator.
        filterTagsModule.onFilterClick = { filter -> this.onFilterSelected(filter, null) }
        // The groups must reach the presenter before notifyFilterChanges so that it works on the
        // current set.
        presenter.setAllFilters(filterGroups)
        presenter.notifyFilterChanges()
        return this
    }

    fun reloadPresenter() {
        presenter.resetFilters()
    }

    /**
     * Every child is cast to the popular filter view, so any other kind of child would throw
     * ClassCastException.
     */
    override fun clearFilters() {
        popularFilterContainer.forEach {
            (it as PopularFilterModule).reset()
        }
    }

    override fun updateFilter(
        originalFilterGroup: FilterGroup,
        popularFilter: FilterGroup,
        showAll: Boolean,
        showOnlyPopularValues: Boolean
    ) {
        // Each call appends one more view; nothing in this method removes the ones already there.
        with(popularFilterContainer) {
            addView(
                PopularFilterModule(this@QuickFilterModule.context).apply {
                    // The new view gets the selectedFilters snapshot as it stands when it is
                    // created, not a later one.
                    bindFilters(originalFilterGroup, popularFilter, selectedFilters, showAll, showOnlyPopularValues) {
                            filter, originator -> onFilterSelected(filter, originator)
                    }
                    setShowAllClickListener {
                        onGroupRemoved(originalFilterGroup)
                    }
                }
            )
        }
    }

    fun setOnShowAllGroupsClick(action: () -> Unit) {
        showAllFilterGroupsButton.setOnClickListener { action() }
    }

    /**
     * Refreshes each existing popular view's selection in place, using the same cast as
     * clearFilters, without building new views.
     */
    fun updatePopularSelection(currentFilters: List<FilterQuery>) {
        popularFilterContainer.forEach {
            (it as PopularFilterModule).updateSelection(currentFilters)
        }
    }

    /**
     * Replaces the tags with the given options directly, unlike bindFilters, which derives them
     * from the groups.
     */
    fun updateFilterTags(currentFilters: List<FilterOption>) {
        filterTagsModule.setSelectedFilters(currentFilters)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
