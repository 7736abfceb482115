/*
 * Shows the currently selected filters as a horizontal row of tags and reports tag taps back to
 * its owner. Callers pass the selection to setSelectedFilters, which forwards it to the presenter.
 * The presenter answers through the TagsView callbacks setTags, showTags and hideTags. The
 * presenter is injected with this view as its parameter, and the adapter is given a
 * RemoveFilterAction bound to this view.
 */
package talbetra.com.napps.filter.bottom.tags

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import filter.FilterValueFormatter
import app.filter.model.FilterOption
import app.filter.tags.NoOpFilterListener
import app.filter.tags.RemoveFilterAction
import app.filter.tags.TagAdapter
import app.filter.tags.TagsListener
import app.filter.tags.TagsView
import talbetra.com.napps.core.normalizeForAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class FilterTagsModule constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), TagsView, KoinComponent {

    companion object {
        /**
         * Gives outside code access to the private presenter that was injected for this view
         * instance.
         */
        fun presenterOf(module: FilterTagsModule): TagsListener = module.presenter
    }

    /**
     * Resolved lazily on first access, with this view passed as the Koin parameter, so the
     * presenter and the view are paired one to one.
     */
    private val presenter: TagsListener by inject { parametersOf(this@FilterTagsModule) }

    private val filterNameFactory: FilterValueFormatter by inject()

    /**
     * Lazy so that the lookup runs after the inflate in init; reading it earlier would not find
     * the RecyclerView.
     */
    private val filterTagsRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_filter_tags) }

    var onFilterClick: (FilterOption) -> Unit = NoOpFilterListener

    /**
     * Built during construction, before the init block runs, so filterNameFactory is injected at
     * that point.
     */
    val tagsAdapter = TagAdapter(filterNameFactory, RemoveFilterAction(this))

    init {
        View.inflate(context, R.layout.view_filter_tags, this)

        with(filterTagsRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tagsAdapter
        }
    }

    /**
     * Sends a tap event whose label ends with the tag's queryName=queryValue pair after
     * normalizeForAnalytics, then passes the filter to onFilterClick, which does nothing unless
     * the owner replaces it.
     */
    override fun addTag(filter: FilterOption) {
        BaseAnalytics.sendAnalytics {
            ga {
                tap {
                    category = "Refinar"
                    label = "excluir_filtro_${filter.filterQuery.run { "${queryName}=${queryValue}" }.normalizeForAnalytics()}"
                }
            }
        }
        onFilterClick(filter)
    }

    override fun showTags() = show()
    override fun hideTags() = hide()

    /**
     * Replaces the adapter's whole list and redraws every row, so passing an empty list clears all
     * tags.
     */
    override fun setTags(filters: MutableList<FilterOption>) {
        tagsAdapter.filters.clear()
        tagsAdapter.filters.addAll(filters)
        tagsAdapter.notifyDataSetChanged()
    }

    /**
     * Passes a mutable copy of the caller's list to the presenter and returns this view so calls
     * can be chained.
     */
    infix fun setSelectedFilters(selectedFilters: List<FilterOption>) = apply {
        presenter.onFiltersChanged(selectedFilters.toMutableList())
    }
}
