package enumentries

import java.io.Serializable

class EnumEntriesSerialized<T : Enum<T>>(entries: Array<T>) : Serializable {

    /**
     * Only the element class is written; readResolve rebuilds the list from its constants.
     */
    @Suppress("UNCHECKED_CAST")
    val enumClass: Class<T> = entries.javaClass.componentType!! as Class<T>

    /**
     * Replace the object read from the stream with the actual object
     */
    private fun readResolve(): Any {
        return enumEntries(enumClass.enumConstants)
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
