/*
 * Shows a horizontally scrolling row of images, where tapping an image reports that image's index.
 * loadImages reads itemParams and roundedSize while it builds the row, so set them before calling
 * it.
 */
package app.gallery

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import br.com.talbetra.core.image.createImage
import com.shoestock.R

internal class ImageScrollView(context: Context) : HorizontalScrollView(context) {

    var itemParams: LinearLayout.LayoutParams? = null
    var roundedSize: Int = 0

    init {
        // Filling the viewport stretches the inner row to at least the scroll view's width when
        // the images are narrower.
        isFillViewport = true
    }

    /**
     * Each call replaces the row of images and returns this view for chaining. action receives the index of
     * the tapped image.
     */
    fun loadImages(images: List<String>, action: (Int) -> Unit): ImageScrollView {
        LinearLayout(context).apply {
            this.orientation = LinearLayout.HORIZONTAL
            this.setPaddingRelative(
                    resources.getDimensionPixelSize(R.dimen.image_scroll_padding_start), 0, 0, 0)
            // Clearing first keeps a single row, so repeated calls do not stack rows.
            this@ImageScrollView.removeAllViews()
            this@ImageScrollView.addView(this, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT))
            images.forEachIndexed { index, imageUrl ->
                val view = context.createImage(imageUrl, "review", roundedSize, true)
                { action(index) }
                this.addView(view, itemParams)
            }
        }
        return this
    }
}
