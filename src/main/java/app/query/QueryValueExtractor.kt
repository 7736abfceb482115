/*
 * Contract turning a possibly null query into a non-null value string.
 */
package app.query

interface QueryValueExtractor {
    fun execute(query: String?): String
}
