/*
 * Keeps an in-memory list of filter options and a map of selected options keyed by filter name,
 * and derives copies of single options with status or color set. Both addSelected/removeSelected
 * and parseSelected write into the same map, so parsing an option also marks it selected. The
 * observables emit the live map itself, so later changes show through to subscribers.
 */
package filter2

import app.filter.model.FilterOption
import io.reactivex.Observable
import talbetra.com.napps.network.api.service.ServicesRetrofit
import ui.ColorLookup

class FilterSelectionRepositoryImpl constructor(
    filterColorParser: ColorLookup,
    retrofit: ServicesRetrofit
) : FilterSelectionRepository {

    private val colorParser = filterColorParser
    private val retrofit = retrofit

    private val items = mutableListOf<FilterOption>()
    /**
     * Keyed by filterName, so a second option with the same name replaces the first.
     */
    private val bucketSelected = mutableMapOf<String, FilterOption>()

    override fun replaceItems(items: List<FilterOption>): FilterSelectionRepository =
        apply {
            this.items.apply {
                clear()
                addAll(items)
            }
        }

    /**
     * Returns the backing list itself, so a later replaceItems changes what the caller holds.
     */
    override fun getItems(): List<FilterOption> = items

    override fun addSelected(filter: FilterOption): Observable<Map<String, FilterOption>> {
        bucketSelected[filter.filterName] = filter
        return Observable.just(bucketSelected)
    }

    override fun removeSelected(filter: FilterOption): Observable<Map<String, FilterOption>> {
        bucketSelected.remove(filter.filterName)
        return Observable.just(bucketSelected)
    }

    override fun getSelected(): List<FilterOption> =
        bucketSelected.map { filter -> filter.value }

    override fun parseSelected(item: FilterOption, itemSelected: List<String>): Observable<FilterOption> =
        Observable.just(item)
            .map { option ->
                when {
                    // Example: with itemSelected ["Red"], an option named Red comes back with
                    // status true and is stored as selected. Other options pass through unchanged.
                    itemSelected.contains(option.filterName) -> {
                        return@map option.copy(status = true)
                            .also { bucketSelected[option.filterName] = it }
                    }
                    else -> option
                }
            }


    override fun parseColor(item: FilterOption): Observable<FilterOption> =
        Observable.just(item)
            .map { option ->
                option.copy(colorInt = colorParser.colorForName(item.filterName))
            }

}
