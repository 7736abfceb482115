/*
 * Steps through chars by their codes from start toward end and stops once end's code has been
 * returned.
 */
package ranges

/**
 * Iterates over the chars from `start` towards `end`, moving by `step`.
 */
class CharRangeIterator(start: Char, private val end: Char, private val step: Int) : CharIterator() {
    /**
     * The iterator starts empty when the step points away from end, for example start 'c', end
     * 'a', step 1.
     */
    private var hasMore = if (step > 0) start <= end else start >= end
    private var next = if (hasMore) start.code else end.code

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val value = next
        if (value == end.code) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
