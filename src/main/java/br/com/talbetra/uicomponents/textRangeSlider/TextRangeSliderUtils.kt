/*
 * Formatting helpers for Brazilian real currency text and whole-number percentages, plus a slider
 * step of one ten-thousandth of the range.
 */
package br.com.talbetra.uicomponents.textRangeSlider

import java.text.NumberFormat
import java.util.Locale

class TextRangeSliderUtils {
    companion object {
        fun formatCurrency(value: Float): String =
            NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(value)

        /**
         * Truncates toward zero, so 49.9 gives "49%".
         */
        fun formatPercentage(value: Float) = "${value.toInt()}%"
        fun getCurrencyStepSize(fromValue: Int, toValue: Int): Float {
            return (toValue - fromValue) * 0.0001f
        }
    }
}
