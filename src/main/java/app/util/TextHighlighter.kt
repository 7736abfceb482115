/*
 * Shows text in a TextView with its first words colored and bold. It splits the text on the
 * delimiter, rejoins the parts, and applies two spans over the same leading range of one
 * SpannableString.
 */
package app.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

object TextHighlighter {

    fun setHighlightedText(view: TextView, text: String, color: Int, qtyWordsToHighlight: Int = 1, delimiter: String = " ") {
        val splittedText = text.split(delimiter)

        // Asking for more words than the text has shows it plain. An equal count still goes
        // through: "Hi Ana" with 2 words leaves whackyName empty, so finalText ends with a space.
        if (qtyWordsToHighlight > splittedText.size) {
            view.text = text
        } else {
            val whackyName = splittedText.subList(qtyWordsToHighlight, splittedText.size)
                .joinToString(" ")
            val helloText = splittedText.subList(0, qtyWordsToHighlight)
                .joinToString(" ")
            // Parts are rejoined with single spaces whatever the delimiter was, so spanEnd matches
            // finalText. For example, "Olá, Maria Silva" with 1 word styles "Olá," from offset 0
            // to 4.
            val finalText = "$helloText $whackyName"

            val spanStart = 0
            val spanEnd = helloText.length
            val spannable = SpannableString(finalText).apply {
                setSpan(ForegroundColorSpan(color), spanStart,
                    spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.text = spannable
        }
    }
}
