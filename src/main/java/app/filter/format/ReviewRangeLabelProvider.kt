/*
 * Contract giving a review range's suffix text and star icon resource.
 */
package app.filter.format

interface ReviewRangeLabelProvider {
    fun execute(reviewRange : String) : Pair<String, Int>?
}
