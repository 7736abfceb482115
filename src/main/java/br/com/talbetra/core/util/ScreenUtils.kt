/*
 * Layout helpers: building LinearLayout params with margins, dividing the screen width, and
 * reading the display size.
 */
package br.com.talbetra.core.util

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.LinearLayout

fun createParams(
    width: Int = WRAP_CONTENT,
    height: Int = WRAP_CONTENT,
    margin: Array<Int>
): LinearLayout.LayoutParams {
    // Values are passed to setMargins in left, top, right, bottom order.
    if (margin.size != 4) throw ArrayIndexOutOfBoundsException("Array need 4 items")
    return LinearLayout.LayoutParams(
        width,
        height
    ).apply {
        setMargins(margin[0], margin[1], margin[2], margin[3])
    }
}

fun Point.getWidthItem(risk: Double): Int {
    // The result is truncated toward zero; with x=1080 and risk=2.5 it is 432.
    return (x / risk).toInt()
}

/**
 * The size is in pixels, read from the default display.
 */
fun Context.screen(): Point {
    return Point().also {
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(it)
    }
}
