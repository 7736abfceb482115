/*
 * Lazily splits input into index ranges lying between the matches that getNextMatch reports,
 * starting at startIndex. The iterator computes one item ahead and uses nextState as a three-way
 * flag, so calling hasNext repeatedly does not advance. A positive limit caps how many ranges are
 * produced, and the last range always holds the rest of the input.
 */
package kotlin.text

import kotlin.ranges.IntRange

class DelimitedRangesSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        private var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        private var nextSearchIndex: Int = currentStartIndex
        private var nextItem: IntRange? = null // null if needs evaluation
        private var counter: Int = 0 // only used if limit > 0

        private fun calcNext() {
            val nextIndex = nextSearchIndex
            // A negative search index means the final range was already produced.
            if (nextIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // With limit 2, the first call sets counter to 1 and splits at a match. The second
                // call sets it to 2, and the rest of the input becomes the last range.
                if (limit > 0 && ++counter >= limit || nextIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = input.getNextMatch(nextIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        // For input "a,b" with a match at 1 of length 1, this yields 0..0 and the
                        // next range starts at 2.
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // After a zero-length match, the search moves one step ahead so the same
                        // match is not found forever, while the next range still starts at the
                        // match position.
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
