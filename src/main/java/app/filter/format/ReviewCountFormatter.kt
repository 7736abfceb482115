package app.filter.format

interface ReviewCountFormatter {
    /**
     * Builds the review filter label from the range's first digit.
     */
    fun execute(reviewRange: String): String
}
