package filterlist.usecase

import filter2.FilterSelectionRepository

/**
 * Holds only the repository.
 */
class FilterQueryStore(
    private val repository: FilterSelectionRepository
) : KoinHelper
