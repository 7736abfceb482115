/*
 * Shows a vertical list of filter group names and hands the group a user taps to the
 * onFilterGroupSelected callback. The controller is built with this view. When it calls
 * showFilters, a tap at a row position is resolved against the controller's filterGroups list and
 * sent through its view to onFilterGroupClicked, which invokes the callback.
 */
package talbetra.com.napps.filter.bottom.group

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shoestock.R
import filtergroup.AdapterPositionCallback
import filtergroup.FilterGroupListController
import filtergroup.FilterGroupTitleView
import app.filter.model.FilterGroup
import org.koin.core.component.KoinComponent

class FilterGroupListModule(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
        FilterGroupTitleView, KoinComponent {
    val presenter = FilterGroupListController(this)

    var onFilterGroupSelected: (FilterGroup) -> Unit = {}

    /**
     * Lazy so the lookup runs after init has inflated the layout.
     */
    private val filterGroupRecyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.filter_group_list)
    }

    init {
        inflate(context, R.layout.module_filter_group_list, this)
    }

    override fun showFilters(filters: List<String>) {
        // Row positions index presenter.filterGroups, so that list must be in the same order as
        // filters.
        filterGroupRecyclerView.adapter = AdapterPositionCallback(filters) { position ->
            presenter.view.onFilterGroupClicked(presenter.filterGroups[position])
        }
        filterGroupRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        filterGroupRecyclerView.setHasFixedSize(true)
        context.getDrawable(R.drawable.recyclerview_list_divider)?.let {
            filterGroupRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(it)
            })
        }
    }

    override fun onFilterGroupClicked(filterGroup: FilterGroup) {
        onFilterGroupSelected(filterGroup)
    }

}
