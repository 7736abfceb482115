package talbetra.com.napps.splash

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/** The highest WCAG contrast that a pixel of [part], as [bar] draws it, has with the bar's own (most common) colour. */
fun contrastOnBar(bar: ViewGroup, part: View): Double {
    val drawn = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
    val pixels = IntArray(bar.width * bar.height).also { drawn.getPixels(it, 0, bar.width, 0, 0, bar.width, bar.height) }
    val back = luminance(pixels.groupBy { it }.maxByOrNull { it.value.size }!!.key)
    val area = Rect().also { part.getDrawingRect(it); bar.offsetDescendantRectToMyCoords(part, it) }
    return (area.left until area.right).flatMap { x -> (area.top until area.bottom).map { y -> luminance(drawn.getPixel(x, y)) } }
        .maxOf { (maxOf(it, back) + 0.05) / (minOf(it, back) + 0.05) }
}

fun luminance(color: Int) = listOf(Color.red(color), Color.green(color), Color.blue(color)).map { it / 255.0 }
    .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
