/*
 * Checks the list that enumEntries builds over an array of enum constants: its lookups by
 * constant, its bounds, and how it comes back from Java serialization.
 */
package enumentries

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EnumEntryListTest {

    private enum class Size { SMALL, MEDIUM, LARGE }

    @Test
    fun constantsAreFoundAtTheirOrdinal() {
        val entries = enumEntries(Size.values())
        // LARGE has ordinal 2 and the array holds all three constants, so both indexOf and
        // lastIndexOf give 2.
        assertEquals(2, entries.indexOf(Size.LARGE))
        assertEquals(2, entries.lastIndexOf(Size.LARGE))
        assertTrue(entries.contains(Size.MEDIUM))
    }

    @Test
    fun constantMissingFromTheArrayIsNotFound() {
        // The array holds only SMALL. LARGE's ordinal 2 lies beyond that one-element list, so it
        // is not contained and indexOf gives -1.
        val entries = enumEntries(arrayOf(Size.SMALL))
        assertFalse(entries.contains(Size.LARGE))
        assertEquals(-1, entries.indexOf(Size.LARGE))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun indexPastTheEndThrows() {
        // Index 3 is one past the last of the three constants.
        enumEntries(Size.values())[3]
    }

    @Test
    fun serializedListIsRebuiltFromTheEnumConstants() {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(enumEntries(Size.values())) }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
        // The object read back must equal the plain list of the three constants, element by
        // element and in order.
        assertEquals(Size.values().toList(), read)
    }
}
