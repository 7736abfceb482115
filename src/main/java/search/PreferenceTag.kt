package search

/**
 * An item that can stand as a tag in the search view; getLabel is the text its row shows.
 */
abstract class PreferenceTag {
    abstract fun getLabel(): String
}
