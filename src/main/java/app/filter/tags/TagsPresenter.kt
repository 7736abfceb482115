/*
 * Presenter that keeps a copy of each new filter list, then shows the tags when the list has
 * entries and hides them when it is empty.
 */
package app.filter.tags

import app.filter.model.FilterOption

class TagsPresenter(private val view: TagsView) : TagsListener {

    private lateinit var filters: MutableList<FilterOption>

    init {
        filters = mutableListOf()
    }

    override fun onFiltersChanged(filters: MutableList<FilterOption>) {
        // The list is copied so that later changes to the caller's list do not change the stored
        // one.
        this.filters = filters.toMutableList()

        if (filters.isNotEmpty()) {
            view.setTags(filters)
            view.showTags()
        } else {
            view.hideTags()
        }
    }

    override fun onFilterRemoved(filter: FilterOption) {
        view.addTag(filter)
    }

}
