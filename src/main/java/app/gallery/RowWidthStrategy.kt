/*
 * Supplies layout params for a row item by passing createParams the width that getWidthItem
 * derives from point and widthRatio, plus spacing and margin.
 */
package app.gallery

import android.graphics.Point
import android.widget.LinearLayout
import br.com.talbetra.core.util.WidthStrategy
import br.com.talbetra.core.util.createParams
import br.com.talbetra.core.util.getWidthItem

internal class RowWidthStrategy(
        private val margin: Array<Int>,
        private val point: Point,
        private val spacing: Int,
        private val widthRatio: Double) : WidthStrategy {

    override fun getMargin(): LinearLayout.LayoutParams = createParams(
            point.getWidthItem(widthRatio),
            spacing,
            margin)

}
