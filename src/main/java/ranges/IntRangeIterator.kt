/*
 * Yields ints from start toward end by step and finishes after returning end itself.
 */
package ranges

/**
 * Iterates over the ints from `start` towards `end`, moving by `step`.
 */
class IntRangeIterator(start: Int, private val end: Int, private val step: Int) : IntIterator() {
    private var hasMore = if (step > 0) start <= end else start >= end
    private var next = if (hasMore) start else end

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        // Reaching end clears hasMore, so end is returned exactly once and a further call throws
        // NoSuchElementException.
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
