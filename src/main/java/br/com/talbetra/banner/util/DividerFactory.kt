/*
 * Creates a new black vertical line, one pixel wide and as tall as its parent, with equal side
 * margins.
 */
package br.com.talbetra.banner.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import br.com.talbetra.banner.R

class DividerFactory {
    
    fun create(context: Context): View {
        return View(context).apply {
            setBackgroundColor(Color.BLACK)
            val margin = context.resources.getDimensionPixelOffset(R.dimen.banner_horizontal_scroll_margin)
            // The width of 1 is in raw pixels. The params only apply when the view sits in a
            // LinearLayout.
            val params = LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                setMargins(margin, 0, margin, 0)
            }
            layoutParams = params
        }
    }
}
