package ui

/**
 * Callers cannot tell a configured black from a name with no configuration.
 */
interface ColorLookup {

    /**
     * @return the color configured for the given name, or opaque black if there is none.
     */
    fun colorForName(filterColorName: String): Int
}
