/*
 * Provides fade, circular-reveal, height, pulse and frame-based loading animations for views. The
 * fades drive a ValueAnimator from 0 to 1 and pass each frame to the private update helpers, which
 * write the view's alpha; the fade-out helper inverts the value. ExpandAnimation resizes a view's
 * layout height on every frame and forwards the progress to an optional interceptor.
 * progressButton tints each of its twelve bitmap frames through setColorToBitmapDrawable before
 * adding it. alphaIn, alphaOut and circularReveal start their animations at once, while
 * progressButton and pulseAnimation return theirs unstarted.
 */
package br.com.talbetra.ui.longpress

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.ImageView

import br.com.talbetra.ui.R

object AnimationUtils {

    /**
     * Writes the animator's current fraction straight into alpha, so the view goes from
     * transparent to opaque.
     */
    private fun onAlphaInUpdate(v: View, valueAnimator: ValueAnimator) {
        val alphaValue = valueAnimator.animatedValue as Float
        v.alpha       = alphaValue
    }

    private fun onAlphaOutUpdate(view: View?, valueAnimator: ValueAnimator) {
        val alphaValue = valueAnimator.animatedValue as Float

        // Inverts the 0-to-1 fraction, so alpha runs from 1 down to 0; at fraction 0.3 the view is
        // at 0.7. The null-safe call makes each update do nothing when the view is null.
        view?.alpha = 1 - alphaValue
    }

    // Crops the drawable's bitmap by one pixel on each axis and tints it with the given color.
    private fun setColorToBitmapDrawable(drawableRes: Int, activity: Activity, color: Int): Drawable {
        val resizedbitmap: Bitmap
        var bitmap: Bitmap
        val source = activity.getDrawable(drawableRes) as BitmapDrawable
        bitmap = Bitmap.createBitmap(source.bitmap, 0, 0, source.bitmap.width - 1, source.bitmap.height - 1)
        // A new mutable ARGB_8888 bitmap of the cropped size is the drawing target, so the tint is
        // painted onto a copy and not onto the resource bitmap.
        resizedbitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        val canvas = Canvas(resizedbitmap)
        // LightingColorFilter multiplies each RGB channel by the matching channel of color and
        // then adds 1, so white source pixels end up at roughly the given color.
        val filter = LightingColorFilter(color, 1)
        paint.colorFilter = filter
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return BitmapDrawable(activity.resources, resizedbitmap)
    }

    fun alphaIn(view: View, duration: Int) {
        // Alpha is reset to 0 before the animator starts, so the first frame matches the
        // animator's starting value even when the view was already visible.
        view.alpha = 0f
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = duration.toLong()
        valueAnimator.addUpdateListener({ onAlphaInUpdate(view, it) })

        valueAnimator.start()
    }

    fun alphaOut(view: View?, duration: Int, listener: Animator.AnimatorListener?) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = duration.toLong()
        // The listener is attached before start() is called, so it also receives the start
        // callback.
        listener?.let { valueAnimator.addListener(it) }
        valueAnimator.addUpdateListener({ onAlphaOutUpdate(view, it) })

        valueAnimator.start()
    }

    fun circularReveal(container: View, circularTarget: View) {
        // The reveal is centred on the container's middle and grows to half its width; a 400×300
        // container gives centre (200,150) and a final radius of 200. Sizes are read at call time,
        // so they are all 0 before the container has been laid out.
        val cx = container.width / 2
        val cy = container.height / 2

        val initialRadius = 0f
        val finalRadius: Int = container.width / 2

        val anim = ViewAnimationUtils.createCircularReveal(circularTarget, cx, cy, initialRadius, finalRadius.toFloat())

        anim.duration = 300
        anim.start()
    }

    interface AnimationInterceptor {
        fun intercept(interpolatedTime: Float)
    }

    /**
     * Animates a view's layout height: expanding grows it from 0 toward targetHeight, and
     * collapsing shrinks it from the height measured at construction down to 0.
     */
    class ExpandAnimation(private val targetView: View,
                          private val targetHeight: Float,
                          private val expand: Boolean,
                          private val interceptor: AnimationInterceptor?) :
            Animation() {

        private val actualHeight: Int

        init {
            // The height is measured only here, so a collapse starts from the height the view had
            // when the animation was created.
            targetView.measure(0, View.MeasureSpec.UNSPECIFIED)
            this.actualHeight = targetView.measuredHeight
        }

        public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val params = targetView.layoutParams
            if (expand) {
                // With targetHeight 300 and interpolatedTime 0.5, the height is 150.
                params.height = Math.round(targetHeight * interpolatedTime)
            } else {
                // With actualHeight 200 and interpolatedTime 0.25, the height is 150; at 1 it
                // reaches 0.
                params.height = Math.round(actualHeight - actualHeight * interpolatedTime)
            }

            // Once fully expanded, let the view size itself to its content.
            if (interpolatedTime == 1f && expand) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Assigning layoutParams again makes the view lay itself out once more; changing the
            // height field alone would not.
            targetView.layoutParams = params

            // The interceptor gets the same progress on every frame, which lets other work follow
            // the height change step by step.
            if (interceptor != null) {
                interceptor.intercept(interpolatedTime)
            }
        }
    }

    /**
     * Builds twelve tinted frames of 70 ms each, giving a cycle of 840 ms; the caller must start
     * the returned drawable.
     */
    fun progressButton(activity: Activity, color: Int): AnimationDrawable {
        val frameAnimation = AnimationDrawable()
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_001, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_002, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_003, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_004, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_005, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_006, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_007, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_008, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_009, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_010, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_011, activity, color),
            70
        )
        frameAnimation.addFrame(
            setColorToBitmapDrawable(R.drawable.loading_012, activity, color),
            70
        )
        return frameAnimation
    }

    fun pulseAnimation(): ScaleAnimation {
        // Scales from 80% to 120% on both axes around the view's centre (pivot 0.5 relative to
        // itself) in 150 ms at constant speed.
        val scaleAnimation = ScaleAnimation(
            0.8f, 1.2f, 0.8f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 150
        scaleAnimation.interpolator = LinearInterpolator()
        return scaleAnimation
    }

    // Toggles the image view between the two drawables.
    fun shiftImageView(
        imageView: ImageView,
        drawableCurrent: Drawable,
        drawableNew: Drawable
    ) {

        // Compares constant states and not drawable instances, so a drawable loaded separately
        // from the same resource still counts as the current one.
        if (imageView.drawable.constantState === drawableCurrent.constantState) {

            imageView.setImageDrawable(drawableNew)

        } else {
            imageView.setImageDrawable(drawableCurrent)
        }

    }

}
