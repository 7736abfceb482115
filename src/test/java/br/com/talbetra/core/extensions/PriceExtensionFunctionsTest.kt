/*
 * Checks the price helpers in the pt-BR locale. Int cents are formatted with separators, Long
 * prices without cents, and formatted text is parsed and reformatted. Unparsable text is returned
 * unchanged, and discounts show only when above zero.
 */
package br.com.talbetra.core.extensions

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class PriceExtensionFunctionsTest {

    private val brazil = Locale("pt", "BR")

    @Test
    fun centsAreShownAsRealsWithOnePlainSpaceAfterTheSymbol() {
        // 199990 cents is 1999,90 reals, with a dot for thousands and one plain space after R$.
        assertEquals("R$ 1.999,90", 199990.toPriceFormat(brazil))
    }

    @Test
    fun longPriceDropsTheCents() {
        assertEquals("R$ 19", 1999L.toPriceFormat(brazil))
    }

    @Test
    fun formattedPriceIsParsedBackToCentsAndFormattedAgain() {
        assertEquals("R$ 19,99", "R$ 19,99".toFormattedPrice(brazil))
    }

    @Test
    fun unparsablePriceIsReturnedUnchanged() {
        assertEquals("grátis", "grátis".toFormattedPrice(brazil))
    }

    @Test
    fun discountIsShownOnlyWhenPositive() {
        assertEquals("-15%", 15.toDiscountFormat())
        assertEquals("", 0.toDiscountFormat())
    }
}
