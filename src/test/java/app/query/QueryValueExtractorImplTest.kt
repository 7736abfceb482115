/*
 * Checks that QueryValueExtractorImpl returns the trimmed text after the last equals sign, the
 * whole query when there is no equals sign, and an empty string for null.
 */
package app.query

import org.junit.Assert.assertEquals
import org.junit.Test

class QueryValueExtractorImplTest {

    private val extractor = QueryValueExtractorImpl()

    @Test
    fun theValueAfterTheLastEqualsSignIsReturnedTrimmed() {
        assertEquals("42", extractor.execute("  size=42 "))
        assertEquals("c", extractor.execute("a=b=c"))
    }

    @Test
    fun aQueryWithoutEqualsSignIsReturnedWhole() {
        assertEquals("tenis", extractor.execute("tenis"))
    }

    @Test
    fun aMissingQueryGivesAnEmptyString() {
        assertEquals("", extractor.execute(null))
    }
}
