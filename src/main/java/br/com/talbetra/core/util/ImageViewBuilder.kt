/*
 * A fluent builder for an image view. It collects Glide bitmap transformations, a placeholder, a
 * click target and a click action. build() loads the URL with those options into a view from
 * ImageFactory and attaches a click listener that routes through handleClick.
 */
package br.com.talbetra.core.util

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import br.com.talbetra.core.image.loadImage
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ImageViewBuilder(
    context: Context,
    private val url: String
) {

    private val imageView: ImageView = ImageFactory.create(context)

    /**
     * Transformations run in the order they were added. For example, centerCrop(true) followed by
     * roundedCorner(8) crops first and then rounds the cropped bitmap.
     */
    private val imageTransform: MutableList<Transformation<Bitmap>> = mutableListOf()

    private var placeholder: Int = 0

    private var target: String = EMPTY_TEXT

    private var clickAction: () -> Unit = {}

    /**
     * Call this last. handleClick reads the target and action when the click happens, so setters
     * called after build still change what a click does.
     */
    fun build(): ImageView {

        imageView.loadImage(
            url = url,
            requestOptions = RequestOptions().transform(*imageTransform.toTypedArray()),
            placeholder = placeholder
        ).setOnClickListener { handleClick(this, it) }

        return imageView
    }

    fun centerCrop(valid: Boolean): ImageViewBuilder {
        if (valid) imageTransform.add(CenterCrop())
        return this
    }

    fun fitCenter(valid: Boolean): ImageViewBuilder {
        if (valid) imageTransform.add(FitCenter())
        return this
    }

    fun roundedCorner(cornerRadius: Int): ImageViewBuilder {
        // A zero or negative radius adds no transformation.
        if (cornerRadius <= 0) return this
        imageTransform.add(RoundedCorners(cornerRadius))
        return this
    }

    fun setClickItem(clickAction: () -> Unit): ImageViewBuilder {
        this.clickAction = clickAction
        return this
    }

    /**
     * Calling this with no argument resets the placeholder to 0.
     */
    fun setPlaceholder(placeholder: Int = 0): ImageViewBuilder {
        this.placeholder = placeholder
        return this
    }

    fun setTarget(target: String): ImageViewBuilder {
        this.target = target
        return this
    }

    companion object {
        // Static entry point used by the shared click listener classes.
        @JvmStatic
        fun handleClick(builder: ImageViewBuilder, view: View?) {
            // Clicks only act when a real target is set
            if (builder.target.isNotEmpty() && builder.target != "#") {
                builder.clickAction.invoke()
            }
        }
    }
}
