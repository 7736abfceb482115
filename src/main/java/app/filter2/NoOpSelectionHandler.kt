/*
 * A selection callback that ignores both the option and its state.
 */
package app.filter2

import app.filter.model.FilterItemState
import app.filter.model.FilterOption

object NoOpSelectionHandler : (FilterOption, FilterItemState) -> Unit {
    override fun invoke(option: FilterOption, state: FilterItemState) {}
}
