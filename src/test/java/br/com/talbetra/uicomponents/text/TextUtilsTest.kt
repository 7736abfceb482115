/*
 * Checks the TextUtils helpers for documents, email, search and paging urls, substrings and bold
 * spans against sample inputs. Robolectric runs the class so the spannable and StyleSpan classes
 * in the bold test behave as on Android. The edge cases covered are masked versus bare digits,
 * out-of-range substrings and accented search terms.
 */
package br.com.talbetra.uicomponents.text

import android.graphics.Typeface
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextUtilsTest {

    @Test
    fun cpfCheckDigitsAreVerifiedWithOrWithoutMask() {
        assertTrue(TextUtils.isValidCpf("529.982.247-25"))
        assertTrue(TextUtils.isValidCpf("52998224725"))
        assertFalse(TextUtils.isValidCpf("529.982.247-24"))
    }

    @Test
    fun cpfOfOneRepeatedDigitOrWrongLengthIsRejected() {
        // Eleven equal digits satisfy the check-digit arithmetic, so they must be refused by a
        // separate rule; the second input is one digit short.
        assertFalse(TextUtils.isValidCpf("111.111.111-11"))
        assertFalse(TextUtils.isValidCpf("5299822472"))
    }

    @Test
    fun cnpjCheckDigitsAreVerified() {
        assertTrue(TextUtils.isValidCNPJ("11222333000181"))
        assertFalse(TextUtils.isValidCNPJ("11222333000182"))
        // Unlike the CPF check, the CNPJ check refuses the masked form of a valid number, so
        // callers must pass bare digits.
        assertFalse(TextUtils.isValidCNPJ("11.222.333/0001-81"))
    }

    @Test
    fun emailNeedsADomainWithATopLevelPart() {
        assertTrue(TextUtils.isValidEmailAddress(" ana.li+x@loja.com.br "))
        assertFalse(TextUtils.isValidEmailAddress("ana@loja"))
    }

    @Test
    fun searchUrlIsBuiltFromTheNormalizedTerm() {
        // Accents are stripped, letters lowered and spaces turned into plus signs, so "Tênis Azul"
        // becomes q=tenis+azul.
        assertEquals("/ts/v2/search?q=tenis+azul", TextUtils.getSearchUrl("Tênis Azul"))
        assertEquals("/ts/v2/search?q=bola&sellers=7", TextUtils.getSearchUrl("bola", 7))
    }

    @Test
    fun pagedUrlAppendsThePageWithTheRightSeparator() {
        assertEquals("/list?page=2", TextUtils.getPagedUrl("/list", 2))
        // A url that already has a query gets "&page=", and one without a query gets "?page=".
        assertEquals("/list?q=a&page=2", TextUtils.getPagedUrl("/list?q=a", 2))
    }

    @Test
    fun confirmationHashIsReadFromThePath() {
        assertEquals("abc", TextUtils.getConfirmationHashFromPath("/conta?x=1&confirmChange=abc"))
        // Without a confirmChange parameter the result is an empty string, not null.
        assertEquals("", TextUtils.getConfirmationHashFromPath("/conta?x=1"))
    }

    @Test
    fun substringOutOfRangeKeepsTheText() {
        assertEquals("Hello", TextUtils.firstUppercaseString("hELLO"))
        // End index 5 is past the length of 2, so the whole text comes back instead of an
        // exception.
        assertEquals("ab", TextUtils.executeSubstring("ab", 0, 5))
        // Blank input gives an empty string even though the range 0 to 1 is valid for it.
        assertEquals("", TextUtils.executeSubstring("  ", 0, 1))
    }

    @Test
    fun boldSubstringIgnoresCaseAndAccents() {
        val text = TextUtils.boldSubstring("Tênis São Paulo", "sao")
        val span = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, span.style)
        // "sao" matches "São" at index 6, right after "Tênis ", and the span ends at 9, so the
        // bold covers the accented original text.
        assertEquals(6, text.getSpanStart(span))
        assertEquals(9, text.getSpanEnd(span))
    }
}
