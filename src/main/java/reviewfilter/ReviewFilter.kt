/*
 * Review list filters, each pairing a display title with a comma-separated rating filter string.
 */
package reviewfilter

enum class ReviewFilter(val title: String, var ratingFilter: String) {

    ALL_COMMENTARIES("Todos", ""),
    POSITIVE("Positivos", "4,5"),
    NEGATIVE("Negativos", "1,2,3"),
    ONLY_WITH_PHOTOS("Com fotos", "");

    companion object {

        /**
         * Lookup from title to filter; an unknown title yields null.
         */
        val byTitle = values().associateBy {it.title}

    }
}
