/*
 * View operations that the tags presenter drives: setting the whole list, adding one tag, and
 * showing or hiding the tags.
 */
package app.filter.tags

import app.filter.model.FilterOption

interface TagsView {

    fun addTag(filter: FilterOption)

    fun showTags()

    fun hideTags()

    fun setTags(filters: MutableList<FilterOption>)

}
