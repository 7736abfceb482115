package extensions

/**
 * Fills the list with nulls so that it holds the slots 0 to [size], all null (MicroSession's
 * screen positions run from 0 to 14): an empty list gets its slots, a used one is cleared back to
 * empty slots.
 */
fun <T> MutableList<T?>.fillRightNull(size: Int) {
    clear()
    repeat(size + 1) { add(null) }
}
