/*
 * The sequence helpers are checked: mapping with null results, joinToString's limit, empty and
 * transform cases, and a sequence over an iterator being walkable only once.
 */
package sequences

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class SequenceBuildersKtTest {

    @Test
    fun mapLeavesOutNullResults() {
        // "x" maps to null, and the assertion expects that element to be left out of the result
        // rather than kept as null.
        val mapped = sequenceOf("1", "x", "3").map { it.toIntOrNull() }
        assertEquals(listOf(1, 3), mapped.toList())
    }

    @Test
    fun joinToStringStopsAtTheLimitWithTheTruncationMark() {
        assertEquals("1, 2, ...", sequenceOf(1, 2, 3).joinToString(limit = 2))
        // Even an empty sequence gets its prefix and postfix.
        assertEquals("<>", emptySequence<Int>().joinToString(prefix = "<", postfix = ">"))
    }

    @Test
    fun joinToStringAppliesTheTransform() {
        assertEquals("#1, #2", sequenceOf(1, 2).joinToString { "#$it" })
    }

    @Test
    fun iteratorSequenceCanBeWalkedOnlyOnce() {
        // The sequence wraps a single iterator, so a second iterator() call must throw
        // IllegalStateException, which the catch swallows.
        val sequence = listOf(1, 2).iterator().asSequence()
        assertEquals(listOf(1, 2), sequence.toList())
        try {
            sequence.iterator()
            fail("a second iteration must throw")
        } catch (expected: IllegalStateException) {
        }
    }
}
