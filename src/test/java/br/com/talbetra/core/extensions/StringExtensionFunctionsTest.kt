/*
 * Checks string helpers one by one: accent-free slugs, date pattern rewriting, fallbacks for null,
 * empty, blank or literal "null" text, upper-casing one letter, and trimming a SKU to two chunks.
 */
package br.com.talbetra.core.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringExtensionFunctionsTest {

    @Test
    fun normalizeDropsAccentsAndTurnsSpacesIntoDashes() {
        assertEquals("tenis-cafe-acao", "Tênis Café Ação".normalize())
    }

    @Test
    fun formatDateRewritesThePattern() {
        assertEquals("25/12/2023", "2023-12-25".formatDate("yyyy-MM-dd", "dd/MM/yyyy"))
    }

    @Test
    fun formatDateGivesEmptyTextForAnUnreadableDate() {
        // An unreadable date gives empty text rather than an exception.
        assertEquals("", "amanhã".formatDate("yyyy-MM-dd", "dd/MM/yyyy"))
    }

    @Test
    fun handleIsEmptyOrNullFallsBackOnlyForNullOrEmpty() {
        assertEquals("x", (null as String?).handleIsEmptyOrNull { "x" })
        assertEquals("x", "".handleIsEmptyOrNull { "x" })
        assertEquals("a", "a".handleIsEmptyOrNull { "x" })
    }

    @Test
    fun literalNullTextCountsAsMissing() {
        assertTrue("null".isNullValueOrBlank())
        assertTrue(" ".isNullValueOrBlank())
        assertFalse("nulo".isNullValueOrBlank())
    }

    @Test
    fun orValueFallsBackForBlankText() {
        assertEquals("b", " ".orValue("b"))
        // With null text and a null fallback, the result is empty text, not null.
        assertEquals("", (null as String?).orValue(null))
        assertEquals("a", "a".orValue("b"))
    }

    @Test
    fun upperCaseLetterAtIndexAndPastTheEnd() {
        assertEquals("maRia", "maria".setUpperCaseLetter(2).toString())
        // An index past the end leaves the text unchanged rather than throwing.
        assertEquals("maria", "maria".setUpperCaseLetter(9).toString())
    }

    @Test
    fun skuGrandParentKeepsTwoChunks() {
        // Where extractSkuParent keeps three chunks, this keeps two: ABC-123-XY-40 gives ABC-123.
        assertEquals("ABC-123", "ABC-123-XY-40".skuGrandParent())
    }
}
