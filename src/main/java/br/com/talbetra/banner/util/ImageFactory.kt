/*
 * Creates the ImageView used by ImageViewBuilder, filling its parent's width with a content-based
 * height.
 */
package br.com.talbetra.banner.util

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

object ImageFactory {

    fun create(context: Context): ImageView {
        val imageView = ImageView(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        imageView.layoutParams = params
        // With WRAP_CONTENT height, this lets the view's height follow the drawable's aspect
        // ratio.
        imageView.adjustViewBounds = true

        return imageView
    }
}
