/*
 * Forwards a removed filter option to the presenter that FilterTagsModule.presenterOf returns for
 * this module, looking that presenter up on every call.
 */
package app.filter.tags

import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.tags.FilterTagsModule

class RemoveFilterAction(private val module: FilterTagsModule): Function1<FilterOption, Unit> {

    override fun invoke(filter: FilterOption) = FilterTagsModule.presenterOf(module).onFilterRemoved(filter)

}
