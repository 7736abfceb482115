/*
 * Creates an ImageView that fills its parent's width with wrap-content height. adjustViewBounds
 * lets the height follow the aspect ratio of the loaded image.
 */
package br.com.talbetra.core.util

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

internal object ImageFactory {
    fun create(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            adjustViewBounds = true
        }
    }
}
