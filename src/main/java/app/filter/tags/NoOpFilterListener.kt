/*
 * Filter callback that does nothing with any option, for places that need a listener but no
 * action.
 */
package app.filter.tags

import app.filter.model.FilterOption

object NoOpFilterListener: Function1<FilterOption, Unit> {
    override fun invoke(filter: FilterOption) {}
}
