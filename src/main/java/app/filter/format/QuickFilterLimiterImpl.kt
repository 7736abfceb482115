/*
 * Trims a filter group to its quick-filter options, using filter config read once from remote
 * config at construction. A group with no matching quick-filter config yields null.
 */
package app.filter.format

import app.filter.model.FilterGroup
import br.com.talbetra.remoteconfig.RemoteConfig

class QuickFilterLimiterImpl(remoteConfig: RemoteConfig) : QuickFilterLimiter {

    private val filtersConfig = remoteConfig.filtersConfig()

    override fun limitOptions(filterGroup: FilterGroup): FilterGroup? {
        val filter = getFilter(filterGroup) ?: return null
        val maxOptions = filtersConfig.maxOptions ?: 0
        // With no configured options, the first maxOptions filters are kept. When maxOptions is 0,
        // this returns a group with no filters rather than null.
        if (filter.options.isEmpty()) return getPioneerOption(filterGroup, maxOptions)

        // Configured options keep the group's order, and all of them are kept even past
        // maxOptions.
        val firstAppearance = filterGroup.filters.filter { filter.options.contains(it.filterQuery.queryValue) }.toMutableList()

        // Fill up with the remaining options until maxOptions is reached
        if (firstAppearance.size < maxOptions) {
            val filters = filterGroup.filters.toMutableSet()
            filters.removeAll(firstAppearance)
            // Pads from the remaining filters in group order. For example, options [A,B], max 4
            // and filters [A,C,B,D,E] give [A,B,C,D].
            firstAppearance += filters.take(maxOptions - firstAppearance.size)
        }

        return FilterGroup(
            groupName = filterGroup.groupName,
            groupCode = filterGroup.groupCode,
            min = filterGroup.min,
            max = filterGroup.max,
            filters = firstAppearance
        ).takeUnless { firstAppearance.isEmpty() }
    }

    private fun getPioneerOption(filterGroup: FilterGroup, maxOptions: Int) = FilterGroup(
        groupName = filterGroup.groupName,
        groupCode = filterGroup.groupCode,
        min = filterGroup.min,
        max = filterGroup.max,
        filters = filterGroup.filters.take(maxOptions)
    )

    private fun getFilter(filterGroup: FilterGroup) = filtersConfig.quickFilters.firstOrNull { it.filterCode.equals(filterGroup.groupCode) }

}
