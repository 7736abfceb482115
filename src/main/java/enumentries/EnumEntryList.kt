package enumentries

import java.io.Serializable

class EnumEntryList<T: Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    // An element belongs to the list only if it sits at its own ordinal
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) == element

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }

    /**
     * Constant-time lookup through the ordinal; an element not at its own ordinal gives -1.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * A constant can sit only at its ordinal, so first and last index agree.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Replace this list by a serialization placeholder when it is written to the stream
     */
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
