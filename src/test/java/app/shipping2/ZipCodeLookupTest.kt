/*
 * Checks that ZipCodeLookup strips the mask from a zip and marks 8 of 8 digits complete but 4 of 8
 * incomplete.
 */
package app.shipping2

import org.junit.Assert.assertEquals
import org.junit.Test

class ZipCodeLookupTest {

    /**
     * Builds a fresh lookup per call and blocks on its single emitted pair of cleaned zip and
     * completeness.
     */
    private fun lookup(zipCode: String, length: Int) =
        ZipCodeLookup().setZipCode(zipCode).setZipLength(length).execute().toBlocking().single()

    @Test
    fun maskIsDroppedAndAFullZipIsComplete() {
        assertEquals(Pair("01310100", true), lookup("01310-100", 8))
    }

    @Test
    fun shortZipIsIncomplete() {
        assertEquals(Pair("0131", false), lookup("0131", 8))
    }
}
