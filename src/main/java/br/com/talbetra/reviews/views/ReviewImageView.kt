/*
 * An image view for review photos that gives itself a fixed square size and margins from dimension
 * resources. It loads its picture from a URL through Glide. The companion returns either a bare
 * instance or one that starts loading at once.
 */
package br.com.talbetra.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import br.com.talbetra.reviews.R
import com.bumptech.glide.Glide

class ReviewImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Although lazy, this is first read in the init block, so it is resolved during construction.
     */
    private val imageSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.coments_image)
    }
    private val imageMargin: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.comments_image_margin)
    }

    companion object {
        fun create(context: Context) =
            ReviewImageView(context)


        fun create(context: Context, url: String) =
            ReviewImageView(context)
                .loadImage(url)
    }

    init {
        // Square params of imageSize on each side, with margins only on top and right, left and
        // bottom zero.
        val params = LinearLayout.LayoutParams(imageSize, imageSize)
        params.setMargins(0, imageMargin, imageMargin, 0)

        scaleType = ImageView.ScaleType.CENTER

        layoutParams = params
        adjustViewBounds = true
    }

    fun loadImage(image: String): ReviewImageView {
        // A blank URL skips the Glide request entirely and leaves the view without an image.
        if (!image.isBlank()) {
            Glide
                .with(this)
                .load(image)
                .into(this)
        }

        return this
    }
}
