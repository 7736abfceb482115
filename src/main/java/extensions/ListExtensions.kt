package extensions

/**
 * Fills the list from the left with nulls so that it holds exactly [size] entries, all null:
 * an empty list gets its slots, a used one is cleared back to empty slots.
 */
fun <T> MutableList<T?>.fillRightNull(size: Int) {
    clear()
    repeat(size) { add(null) }
}
