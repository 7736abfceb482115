package filterlist.usecase

import filter2.FilterSelectionRepository

/**
 * Holds only the repository; its behaviour comes from FilterQueryHelper.
 */
class FilterQueryStore(
    private val repository: FilterSelectionRepository
) : FilterQueryHelper
