/*
 * Checks that MaskUtil fills a mask's slots with digits, stops where the input runs out, unmasks
 * already-masked text before masking it again, and returns the text unchanged when the mask is
 * blank.
 */
package br.com.talbetra.uicomponents.text

import org.junit.Assert.assertEquals
import org.junit.Test

class MaskUtilTest {

    @Test
    fun digitsFillTheMask() {
        assertEquals("123.456.789-01", MaskUtil.getStringFormatted("12345678901", MaskUtil.CPF_MASK))
        assertEquals("(11) 91234-5678", MaskUtil.getStringFormatted("11912345678", MaskUtil.PHONE_MASK))
    }

    @Test
    fun shortInputStopsAtTheFirstEmptySlot() {
        // Three digits fill the first group, and the dot after it is still written, giving "123."
        // rather than "123".
        assertEquals("123.", MaskUtil.getStringFormatted("123", MaskUtil.CPF_MASK))
    }

    @Test
    fun maskedInputIsUnmaskedBeforeRemasking() {
        assertEquals("01310-100", MaskUtil.transformTypeZipCode("01310-100", MaskUtil.POSTAL_CODE_MASK))
        assertEquals("11912345678", MaskUtil.unmask("(11) 91234-5678"))
    }

    @Test
    fun blankMaskReturnsTheTextAsGiven() {
        assertEquals("1.2", MaskUtil.getStringFormatted("1.2", ""))
    }
}
