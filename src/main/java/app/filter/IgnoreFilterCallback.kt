package app.filter

import app.filter.model.FilterOption
import app.filter.model.FilterSelection

// No-op callback that ignores both arguments.
object IgnoreFilterCallback : Function2<FilterOption, FilterSelection, Unit> {
	/**
	 * Returns Unit for any option and selection, so callers can pass it where a selection callback
	 * is required.
	 */
	override fun invoke(
		filterOption: FilterOption,
		selection: FilterSelection
	) = Unit
}
