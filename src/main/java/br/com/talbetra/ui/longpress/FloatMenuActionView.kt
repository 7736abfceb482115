/*
 * A floating menu action item is inflated from a layout and configured through chained calls
 * (style, icon, title, onActionListener) that each return the same view. onAction swaps the title
 * and icon for a frame-animated loader and then hands control to the listener.
 * startSuccessAnimation fades the loader out, swaps in a check icon and fades it back in, then
 * after 300 ms notifies the listener and calls stopProgress, which re-enables scrolling and
 * removes the overlay through LongPressWrapper. style should run before icon, because it sets the
 * color that icon reuses. animateSlideIn and animateSlideOut stagger entry and exit by using
 * position as a delay in milliseconds.
 */
package br.com.talbetra.ui.longpress

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.RelativeLayout

import br.com.talbetra.nslongpress.view.LongPressWrapper
import br.com.talbetra.ui.R
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.manager.StyleManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import br.com.talbetra.ui.custom.utils.ViewUtils

class FloatMenuActionView(context: Context) : RelativeLayout(context) {

    private val mActivity: Activity
    private val mTitle: NStyleTextView
    private val mIcon: NStyleImageView
    private val mLoading: NStyleImageView
    private val mContainerMenu: NStyleRelativeLayout

    private var mFrameAnimation: AnimationDrawable? = null
    private var mStyle: String? = null
    /**
     * Holds the style's textColor, which is reused as the icon tint and the loader color. It is
     * null until style is called.
     */
    private var mImageColor: String? = null
    private var mListener: OnActionListener? = null
    private var mProgressListener: LongPressOverlay.OnProgressListener? = null

    init {
        val inflater: LayoutInflater = context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        inflater.inflate(R.layout.view_float_action_menu, this, true)

        // The cast throws ClassCastException if the view is built with a non-Activity context. The
        // activity is needed for runOnUiThread and for the style lookups.
        mActivity = context as Activity
        mTitle = findViewById(R.id.float_action_menu_title)
        mIcon = findViewById(R.id.icon_menu_long_press)
        mLoading = findViewById(R.id.float_action_menu_loading)
        mContainerMenu = findViewById(R.id.container_menu)
    }

    fun style(style: String): FloatMenuActionView {
        this.mStyle = style
        val styleableProperties = NStyleUtils.getThemeProperty(
                style, SharedPreferencesManager.getStyleableConfiguration(mActivity)
        )

        this.mImageColor = NStyleUtils.getProperty("textColor", styleableProperties)

        StyleManager.getsInstance(mActivity).customStyleText(mTitle, styleableProperties)
        ViewUtils.setBackgroundColorImageView(mIcon, this.mImageColor)

        mContainerMenu.setStyle(mStyle)
        // This replaces the loader background only when the style's color is valid. Otherwise the
        // layout's own loader background stays.
        setProgressColor()

        return this
    }

    fun icon(icon: Int): FloatMenuActionView {
        this.mIcon.setImageResource(icon)
        // Reapplies the style color after the image changes. If icon is called before style, a
        // null color is passed here.
        ViewUtils.setBackgroundColorImageView(mIcon, this.mImageColor)
        mIcon.visibility = View.VISIBLE
        return this
    }

    fun title(title: String): FloatMenuActionView {
        this.mTitle.text = title
        this.mTitle.visibility = View.VISIBLE
        return this
    }

    fun onHover(isHovered: Boolean) {
        if (isHovered) {
            // Forces the pressed and enabled drawable state as hover feedback. The Handler below
            // clears it with an empty state set after 400 ms on the calling thread's looper.
            mContainerMenu.background?.setState(intArrayOf(
                    android.R.attr.state_pressed, android.R.attr.state_enabled
            ))

            Handler().postDelayed({
                mContainerMenu.background?.setState(intArrayOf())
            }, 400)
        }
    }

    fun startProgress() {
        // Posts to the UI thread, so this can be started from any thread.
        mActivity.runOnUiThread {
            mTitle.visibility = View.GONE
            mIcon.visibility = View.GONE
            mLoading.visibility = View.VISIBLE
            // This cast assumes the loader background is an AnimationDrawable and throws if it is
            // not.
            mFrameAnimation = mLoading.background as AnimationDrawable
            mFrameAnimation!!.start()
            mProgressListener?.setInProgress(true)
        }
    }

    /**
     * Runs on the caller's thread. The success path reaches it from postDelayed on the UI thread.
     * The order is: stop the loader, re-enable scrolling, clear the progress flag, then remove the
     * overlay.
     */
    fun stopProgress() {
        mFrameAnimation?.stop()
        LongPressWrapper.instance?.get()?.scrollUtils?.enableScrolls()
        mProgressListener?.setInProgress(false)
        LongPressWrapper.instance?.get()?.removeOverlay(true)
    }

    fun onActionListener(listener: OnActionListener) : FloatMenuActionView {
        this.mListener = listener
        return this
    }

    fun startSuccessAnimation() {
        mActivity.runOnUiThread {
            // animatedValue runs from 0 to 1 over 100 ms, so the loader's alpha goes from 1 to 0.
            // For example, a value of 0.25 gives an alpha of 0.75.
            val alphaOut = ValueAnimator().also {
                it.setFloatValues(0f, 1f)
                it.duration = 100
                it.addUpdateListener { animator ->
                    mLoading.alpha = 1 - (animator.animatedValue as Float)
                }
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // Once hidden, the loader's background becomes the check icon, which then
                    // fades in over 100 ms.
                    override fun onAnimationEnd(animation: Animator) {
                        mLoading.alpha = 0f
                        mLoading.setBackgroundResource(R.drawable.icon_check)
                        animationAlphaIn(mLoading)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }

            alphaOut.start()

            mListener?.onSuccessAnimationStart(this)

            // 300 ms covers the 100 ms fade-out plus the 100 ms fade-in. The end callback runs
            // before stopProgress removes the overlay.
            postDelayed({
                mListener?.onSuccessAnimationEnd(this)
                stopProgress()
            }, 300)
        }
    }

    fun setProgressListener(mProgressListener: LongPressOverlay.OnProgressListener) {
        this.mProgressListener = mProgressListener
    }

    /**
     * Progress starts before the listener runs, so the loader is showing during the action.
     * Without a listener, the loader keeps running until stopProgress or startSuccessAnimation is
     * called.
     */
    fun onAction() {
        this.startProgress()
        if (mListener != null) {
            mListener!!.onAction(this)
        }
    }

    fun animateSlideIn(anim: Int, position: Int) {
        // Hidden first so the item does not appear before its delayed entrance. For example, a
        // position of 50 starts the entrance after 50 ms.
        visibility = INVISIBLE
        android.view.animation.AnimationUtils.loadAnimation(
                context, anim
        ).also {
            Handler().postDelayed({
                startAnimationIn(it)
            }, position.toLong())
        }
    }

    fun animateSlideOut(anim: Int, position: Int) {
        android.view.animation.AnimationUtils.loadAnimation(
                context, anim
        ).also {
            Handler().postDelayed({
                startAnimationOut(it)
            }, position.toLong())
        }
    }

    private fun startAnimationIn(anim: Animation) {
        val alphaIn = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.float_menu_alpha_in)
        // true makes the alpha fade and the given animation share one interpolator. fillAfter
        // keeps the final transformation once the set ends.
        val animSet = AnimationSet(true)
        animSet.addAnimation(alphaIn)
        animSet.addAnimation(anim)
        animSet.fillAfter = true
        startAnimation(animSet)
    }

    private fun startAnimationInCompat(anim: Animation) {
        startAnimation(anim)
        // Runs the given animation and a separate 200 ms alpha fade side by side.
        AnimationUtils.alphaIn(this, 200)
    }

    private fun startAnimationOut(anim: Animation) {
        val alphaOut: Animation = android.view.animation.AnimationUtils.loadAnimation(
                context, R.anim.float_menu_alpha_out
        )

        val animSet = AnimationSet(true)
        animSet.addAnimation(alphaOut)
        animSet.addAnimation(anim)
        // Keeps the faded-out end state. Visibility itself is not changed here, unlike the compat
        // variant.
        animSet.fillAfter = true
        startAnimation(animSet)
    }

    private fun startAnimationOutCompat(anim: Animation) {
        startAnimation(anim)
        AnimationUtils.alphaOut(this, 200, object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Set to GONE once the fade ends, so the item no longer takes layout space or
                // receives touches.
                this@FloatMenuActionView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    internal fun animationAlphaIn(target: View?) {
        // A null target throws NullPointerException.
        AnimationUtils.alphaIn(target!!, 100)
    }

    private fun setProgressColor() {
        // The check guards Color.parseColor, which throws IllegalArgumentException on unparsable
        // color strings.
        if (NStyleUtils.validateColor(mImageColor)) {
            mLoading.background = AnimationUtils.progressButton(
                    mActivity, Color.parseColor(mImageColor)
            )
        }
    }

    interface OnActionListener {
        fun onAction(view: FloatMenuActionView)
        fun onSuccessAnimationStart(view: FloatMenuActionView)
        fun onSuccessAnimationEnd(view: FloatMenuActionView)
    }
}
