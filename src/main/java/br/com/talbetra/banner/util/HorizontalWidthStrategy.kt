/*
 * A WidthStrategy that sizes each item at a quarter of the screen width and applies the four
 * supplied margins.
 */
package br.com.talbetra.banner.util

import android.graphics.Point
import android.widget.LinearLayout
import br.com.talbetra.core.util.WidthStrategy
import br.com.talbetra.core.util.createParams

internal class HorizontalWidthStrategy(
    private val margins: Array<Int?>,
    private val point: Point
) : WidthStrategy {

    override fun getMargin(): LinearLayout.LayoutParams {
            return createParams(widthItem, margin = margins as Array<Int>)
        }

    /**
     * Uses integer division and is recomputed on each access; for example, a screen 1080 px wide
     * gives 270.
     */
    private val widthItem
        get() = (point.x) / 4

}
