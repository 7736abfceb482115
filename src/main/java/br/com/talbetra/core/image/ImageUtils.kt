/*
 * Central Glide entry point for loading images into views and bitmaps. init must run before any
 * ImageUtils loader, because each one reads the lateinit fields it sets and throws if they are
 * unset. Paths are resolved against staticBaseUrl through ImageUrlUtils, and most loads are keyed
 * with ObjectKey(cacheManager.cacheTime()), so the cached copy changes when that timestamp moves
 * on. Most loadImageInto overloads fill in zero ids or defaults and delegate to the six-argument
 * version. The top-level extensions at the end take their context from the receiver instead.
 */
package br.com.talbetra.core.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import br.com.talbetra.core.util.ImageViewBuilder
import br.com.talbetra.core.util.handleUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey

/**
 * A path equal to this constant makes the four-argument loadImageInto show its resource id instead
 * of a URL.
 */
private const val IMAGE_URL_INVALIDATED = ""

/**
 * The Context is held in a static field, so it lives for the whole process.
 */
@SuppressLint("StaticFieldLeak")
object ImageUtils {

    private lateinit var context: Context
    private lateinit var staticBaseUrl: String
    private lateinit var cacheManager: ImageCacheManager

    @JvmStatic
    fun init(context: Context, staticBaseUrl: String, cacheManager: ImageCacheManager) {
        this.context = context
        this.staticBaseUrl = staticBaseUrl
        this.cacheManager = cacheManager
    }

    fun getBitmapFromImageUrl(
        imageUrl: String,
        placeholder: Int,
        onImageLoaded: (bitmap: Bitmap) -> Unit
    ) {
        // The bitmap arrives only through onResourceReady; a failed load calls nothing, and the
        // placeholder is never sent to the callback.
        Glide
            .with(context)
            .asBitmap()
            .load(imageUrl)
            .placeholder(placeholder)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onImageLoaded(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    fun getImageCompleteUrl(path: String?) = ImageUrlUtils.getImageUrl(staticBaseUrl, path)

    fun loadImageCrop(path: String?, imageView: ImageView, width: Int, height: Int) =
        loadImageCrop(path, imageView, 0, width, height)

    fun loadImageInto(path: String?, imageView: ImageView) = loadImageInto(path, imageView, 0)

    fun loadImageOneDayCache(
        path: String,
        imageView: ImageView,
        listener: RequestListener<Drawable>?
    ) {
        // Disk caching is turned off here, so a new load fetches again unless the image is still
        // in memory.
        Glide.with(context)
            .load(getImageCompleteUrl(path))
            .signature(ObjectKey(cacheManager.cacheTime()))
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(IntegerVersionSignature())
            )
            .listener(listener)
            .into(imageView)
    }

    fun loadImageCrop(
        path: String?, imageView: ImageView,
        placeholder: Int, width: Int, height: Int
    ) {
        // Only positive width and height give a resized, cross-faded request; otherwise it falls
        // back to a plain load with the same placeholder.
        if (width > 0 && height > 0) {
            Glide.with(context)
                .load(ImageUrlUtils.getImageUrl(staticBaseUrl, path))
                .signature(ObjectKey(cacheManager.cacheTime()))
                .apply(RequestOptions().placeholder(placeholder).override(width, height))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        } else loadImageInto(path, imageView, placeholder)
    }

    fun loadImageInto(path: String?, imageView: ImageView, placeholderRes: Int) {
        loadImageInto(path, imageView, 0, placeholderRes, null)
    }

    fun loadImageInto(path: String?, imageView: ImageView, listener: RequestListener<Drawable>?) {
        loadImageInto(path, imageView, 0, 0, listener)
    }

    fun loadImageInto(
        path: String?, imageView: ImageView, errorRes: Int,
        placeholderRes: Int, listener: RequestListener<Drawable>?
    ) {
        loadImageInto(path, imageView, errorRes, placeholderRes, listener, true)
    }

    fun loadImageInto(
        path: String?,
        imageView: ImageView,
        placeHolderRes: Int,
        animate: Boolean,
        listener: RequestListener<Drawable>?
    ) {
        loadImageInto(path, imageView, 0, placeHolderRes, listener, animate)
    }

    fun loadImageInto(
        path: String?,
        imageView: ImageView,
        errorRes: Int,
        placeholderRes: Int,
        listener: RequestListener<Drawable>?,
        animate: Boolean
    ) {

        // Each option is set only for a positive id, or when animation is off, so 0 means no
        // drawable and true keeps Glide's default animation.
        val options: BaseRequestOptions<*> = RequestOptions()
        if (errorRes > 0) {
            options.error(errorRes)
        }
        if (placeholderRes > 0) {
            options.placeholder(placeholderRes)
        }
        if (!animate) {
            options.dontAnimate()
        }
        // Keying on cacheTime reuses a cached image until the stored timestamp advances, about one
        // day after the last update.
        Glide.with(context)
            .load(getImageCompleteUrl(path))
            .signature(ObjectKey(cacheManager.cacheTime()))
            .apply(options)
            .listener(listener)
            .into(imageView)
    }

    fun loadImageInto(
        path: String, resId: Int,
        imageView: ImageView, placeHolderRes: Int
    ) {
        // On the marker path the local drawable resId loads with a cross-fade; any other path goes
        // to the URL loader, where resId is ignored.
        if (path == IMAGE_URL_INVALIDATED) {
            var options = RequestOptions()
            options = options.placeholder(placeHolderRes)
            Glide.with(context)
                .load(resId)
                .signature(ObjectKey(cacheManager.cacheTime()))
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        } else {
            loadImageInto(path, imageView, placeHolderRes)
        }
    }
}

fun Context.createImage(
    url: String,
    target: String,
    cornerRadius: Int = 0,
    centerCrop: Boolean = false,
    fitCenter: Boolean = false,
    placeholder: Int = 0,
    clickAction: () -> Unit
) = ImageViewBuilder(this, url)
    .setClickItem(clickAction = clickAction)
    .fitCenter(fitCenter)
    .centerCrop(centerCrop)
    .roundedCorner(cornerRadius)
    .setTarget(target)
    .setPlaceholder(placeholder)
    .build()

/**
 * centerCrop is added only when the URL contains "instagram". The application context ties the
 * request to the app rather than to a screen, and the receiver is returned for chaining.
 */
fun ImageView.loadImage(
    url: String,
    requestOptions: RequestOptions,
    placeholder: Int = 0
): ImageView {
    val options = if (url.contains("instagram")) requestOptions.centerCrop() else requestOptions

    Glide
        .with(context.applicationContext)
        .load(context.handleUrl(url))
        .placeholder(placeholder)
        .apply(options)
        .into(this)

    return this
}
