/*
 * A WidthStrategy that sizes each item at three quarters of the screen width and applies the
 * supplied margins.
 */
package br.com.talbetra.banner.util

import android.graphics.Point
import android.widget.LinearLayout
import br.com.talbetra.core.util.WidthStrategy
import br.com.talbetra.core.util.createParams

internal class SellerWithStrategy(
    private val margins: Array<Int?>,
    private val point: Point
) : WidthStrategy {
    override fun getMargin(): LinearLayout.LayoutParams =
        createParams(widthItem, margin = margins as Array<Int>)

    /**
     * Divides before multiplying, so a screen 1081 px wide gives 270 * 3 = 810.
     */
    private val widthItem: Int
        get() = ((point.x / 4) * 3)
}
