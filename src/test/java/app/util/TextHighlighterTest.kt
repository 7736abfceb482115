/*
 * Checks TextHighlighter on a Robolectric TextView. Asking for the first n words gives one bold
 * span over them, and asking for more words than the text has leaves the text without spans.
 */
package app.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextHighlighterTest {

    private val view = TextView(RuntimeEnvironment.getApplication())

    @Test
    fun boldsTheFirstWordsOnly() {
        TextHighlighter.setHighlightedText(view, "Hello dear customer", 0xff0000, 2)

        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, span.style)
        assertEquals(0, text.getSpanStart(span))
        // The span runs from 0 to 10, the end of "dear", and stops before the space and the third
        // word.
        assertEquals("Hello dear".length, text.getSpanEnd(span))
    }

    @Test
    fun moreWordsThanTheTextHasLeavesItPlain() {
        TextHighlighter.setHighlightedText(view, "Hello", 0xff0000, 3)

        assertEquals("Hello", view.text.toString())
        assertFalse(view.text is Spanned)
    }
}
