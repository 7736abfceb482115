/*
 * Applies a row toggle. It logs an error and ignores negative positions; otherwise it swaps in a
 * copy of the option with the new status and reports that copy.
 */
package app.filter2

import timber.log.Timber

class ItemSelectedHandler(
    private val adapter: FilterListAdapter,
) : (Boolean, Int) -> Unit {

    override fun invoke(isChecked: Boolean, position: Int) {
        if (position < 0) {
            Timber.tag("FILTER_ADAPTER").e("error - array index out of bounds exception")
            return
        }

        val itemUpdated = adapter.items[position].copy(status = isChecked)
        // Removing and then inserting at the same index keeps the list order unchanged.
        adapter.items.removeAt(position)
        adapter.items.add(position, itemUpdated)
        adapter.selectedItem = itemUpdated
        adapter.selected.invoke(itemUpdated)
    }
}
