/*
 * Trims the query and extracts its value with getQueryValue; a null query or a null result gives
 * an empty string.
 */
package app.query

import br.com.talbetra.core.util.getQueryValue

class QueryValueExtractorImpl: QueryValueExtractor {
    override fun execute(query: String?): String {
        val queryParam = query?.trim()
        return (queryParam?.getQueryValue() ?: "")
    }
}
