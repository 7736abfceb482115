package talbetra.com.napps.splash

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertTrue

/** The highest WCAG contrast that a pixel of [part], as its window draws it, has with [bar]'s most common colour there. */
fun contrastOnBar(bar: View, part: View): Double {
    val drawn = drawn(bar)
    val back = luminance(mostCommon(drawn, bar))
    return shown(drawn, part).map(::luminance).maxOf { (maxOf(it, back) + 0.05) / (minOf(it, back) + 0.05) }
}

/** The WCAG contrast of [text]'s colour (or [color]) with the most common colour its window draws in its place. */
fun textContrast(text: TextView, color: Int = text.currentTextColor) = ColorUtils.calculateContrast(color, mostCommon(drawn(text), text))

private fun drawn(view: View) = view.rootView.let { root -> Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) } }

/** The pixels of [view]'s part that shows (not clipped by its parents). */
private fun shown(drawn: Bitmap, view: View) = Rect().also { view.getGlobalVisibleRect(it) }.let { area ->
    IntArray(area.width() * area.height()).also { drawn.getPixels(it, 0, area.width(), area.left, area.top, area.width(), area.height()) }
}

private fun mostCommon(drawn: Bitmap, view: View) = shown(drawn, view).groupBy { it }.maxByOrNull { it.value.size }!!.key

/** Asserts that a [contrast] (see [contrastOnBar], [textContrast]) reads: 4.5:1 or more, [what] named in the failure. */
fun assertReads(what: String, contrast: Double) = assertTrue("$what: $contrast", contrast >= 4.5)

fun luminance(color: Int) = listOf(Color.red(color), Color.green(color), Color.blue(color)).map { it / 255.0 }
    .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
