package app.filter

import app.filter.model.FilterOption
import app.filter.model.FilterItemState

// No-op callback that ignores both arguments.
object IgnoreFilterCallback : Function2<FilterOption, FilterItemState, Unit> {
	/**
	 * Returns Unit for any option and selection, so callers can pass it where a selection callback
	 * is required.
	 */
	override fun invoke(
		filterOption: FilterOption,
		selection: FilterItemState
	) = Unit
}
