package filter2

import app.filter.model.FilterOption
import io.reactivex.Observable

/**
 * Repository holding the filter items and the selected filters, keyed by filter name; it also
 * sets the color of a filter according to its name.
 */
interface FilterSelectionRepository {

    fun getItems(): List<FilterOption>

    fun replaceItems(items: List<FilterOption>): FilterSelectionRepository

    /**
     * Selection is keyed by filterName, so adding a filter with an existing name replaces it.
     */
    fun addSelected(filter: FilterOption): Observable<Map<String, FilterOption>>

    fun removeSelected(filter: FilterOption): Observable<Map<String, FilterOption>>

    fun getSelected(): List<FilterOption>

    /**
     * Marks the item selected only when its filterName appears in itemSelected.
     */
    fun parseSelected(item: FilterOption, itemSelected: List<String>): Observable<FilterOption>

    fun parseColor(item: FilterOption): Observable<FilterOption>

}
