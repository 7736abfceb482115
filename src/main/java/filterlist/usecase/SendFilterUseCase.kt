/*
 * Implements SendFilterUseCase, keeping the FilterSelectionRepository it is constructed with.
 */
package filterlist.usecase

import filter2.FilterSelectionRepository

class FilterSelectionStoreImpl(
    private val repository: FilterSelectionRepository
) : SendFilterUseCase {
    init {
        val navigationArgs = mutableMapOf<String, String>()
    }
}
