/*
 * Builds a banner ImageView through a fluent API. Callers chain fitCenter, roundedCorner,
 * setTarget and setClickItem, then call build. build loads the URL with every collected Glide
 * transformation, in the order added, and sets a click listener. Transformations must be added
 * before build, because build copies the list into the RequestOptions at that moment. Each builder
 * wraps a single ImageView made in its constructor, so calling build again reuses that view.
 */
package br.com.talbetra.banner.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import br.com.talbetra.core.image.loadImage

class ImageViewBuilder(context: Context, private val url: String) {
    private var clickAction: () -> Unit = {}
    private val imageView: ImageView = ImageFactory.create(context)
    private val imageTransform: MutableList<Transformation<Bitmap>> = arrayListOf()

    /**
     * Stays empty unless setTarget is called, so clicks do nothing by default.
     */
    private var target = ""

    fun build(): ImageView {
        imageView.loadImage(url, RequestOptions().transform(*imageTransform.toTypedArray()))
            .setOnClickListener {
                // An empty or "#" target leaves the image without a click action
                if (target.isNotEmpty() && target != "#") {
                    clickAction()
                }
            }

        return imageView
    }

    fun fitCenter(): ImageViewBuilder {
        imageTransform.add(FitCenter())
        return this
    }

    fun roundedCorner(radius: Int): ImageViewBuilder {
        // A zero or negative radius adds nothing; for example, roundedCorner(0) leaves the
        // transformation list unchanged.
        if (radius <= 0) {
            return this
        }

        imageTransform.add(RoundedCorners(radius))
        return this
    }

    fun setClickItem(clickAction: () -> Unit): ImageViewBuilder {
        this.clickAction = clickAction
        return this
    }

    fun setTarget(target: String): ImageViewBuilder {
        this.target = target
        return this
    }
}
