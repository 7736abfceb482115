/*
 * Turns a configured ImageView into a long-press menu: holding it adds a full-screen
 * LongPressOverlay to the Activity's content view and shows menu options where the finger went
 * down. A single shared wrapper, kept in the companion, listens to touches on both the image and
 * the overlay. ACTION_DOWN records the press position, the long click opens the menu, ACTION_MOVE
 * hovers options and shifts the overlay, and ACTION_UP runs the hovered option or fades the
 * overlay away. init(context) must receive an Activity before the menu can open; setup wires the
 * image, and reset drops the shared wrapper.
 */
package br.com.talbetra.nslongpress.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import java.lang.ref.WeakReference
import br.com.talbetra.ui.longpress.AnimationUtils
import br.com.talbetra.ui.longpress.FloatMenuActionView
import br.com.talbetra.ui.longpress.LongPressImage
import br.com.talbetra.ui.longpress.LongPressOverlay
import br.com.talbetra.ui.longpress.ScrollUtils

class LongPressWrapper : View.OnTouchListener {

    internal var mRootView: ViewGroup? = null
    internal var mSelectedOption: FloatMenuActionView? = null
    internal var isInLongPress = false
    /**
     * Touch-down position relative to the pressed view, written on ACTION_DOWN. init replaces it
     * with a zeroed array, and a zero in either coordinate counts as no recorded press, so the
     * long click is refused.
     */
    internal var mClickPos = floatArrayOf(0f , 0f)
    internal var mViewPressed: View? = null
    private var mLastTouchY = 0f
    /**
     * Absolute change in local Y between the last two move events, passed to the overlay's move
     * calls.
     */
    private var posMovX: Float = 0.toFloat()
    /**
     * Despite its name, holds the last local Y coordinate (motionEvent.y), not X.
     */
    private var posX: Float = 0.toFloat()
    /**
     * View whose long click was refused; its ACTION_UP must not tear down an open overlay. Cleared
     * on every removal.
     */
    internal var ignored: View? = null

    var actionsProvider: ActionsProvider? = null
    var scrollUtils: ScrollUtils? = null

    internal var condumeTouch: Boolean = false

    internal var mOverlay: LongPressOverlay? = null

    /**
     * Compares the integer-truncated point with each option's global visible rect, in list order,
     * and returns the first hit. A null list or no hit gives null; e.g. (150.7, 230.2) becomes
     * (150, 230).
     */
    private fun findViewInXY(x: Float, y: Float, childViews: List<FloatMenuActionView>?): View? {
        var view: FloatMenuActionView? = null

        childViews ?: return view

        for (v in childViews) {
            val r = Rect()
            v.getGlobalVisibleRect(r)

            if (r.contains(x.toInt(), y.toInt())) {
                view = v
                break
            }
        }

        return view
    }

    /**
     * The touch listener is installed so ACTION_DOWN records mClickPos before the long click
     * fires. The long-click lambda always returns true, consuming the event.
     */
    private fun setupView(setupData: OnSetupLongPress?) {
        val childToLongPress = setupData?.imageView
        childToLongPress?.setOnTouchListener(this)

        if (setupData != null && childToLongPress != null) {
            childToLongPress.setOnLongClickListener { v ->

                if (instance != null) {
                    // The menu only opens once a touch-down position has been recorded
                    val posX = instance?.get()?.mClickPos?.get(0) ?: 0f
                    val posY = instance?.get()?.mClickPos?.get(1) ?: 0f

                    // Opens only when no menu is showing and a press was recorded.
                    if (!isInLongPress && posX != 0f && posY != 0f) {
                        val locationInWindow = IntArray(2)
                        v.getLocationInWindow(locationInWindow)

                        childToLongPress.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                        if (mOverlay == null) {
                            addOverlay()
                        }

                        isInLongPress = true

                        // Converts the view-relative press into window coordinates: a press at
                        // (40, 25) in a view located at (10, 300) places the options at (50, 325).
                        val xOption = posX + locationInWindow[0]
                        val yOption = posY + locationInWindow[1]

                        mOverlay?.addOptionsInPositionWithImage(xOption, yOption, setupData.longPressImages, setupData.menus)
                        mViewPressed = childToLongPress

                        actionsProvider?.onShow()
                        setupData.onLongPressShow()

                    } else {
                        // A refused press is remembered and un-pressed so its release leaves the
                        // current overlay alone.
                        ignored = v
                        v.isPressed = false
                    }
                }

                true
            }
        }
    }

    /**
     * Needs mContext to be an Activity, because of the cast; with no context it does nothing. Each
     * call creates a new overlay, adds it full-screen, fades it in over 200 ms and disables the
     * registered scrollables.
     */
    fun addOverlay() {
        if (mContext != null) {
            if (mRootView == null) {
                mRootView = (mContext as Activity).findViewById<View>(android.R.id.content) as ViewGroup?
            }

            mOverlay = mContext?.let { LongPressOverlay(it) }
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
            mRootView?.isClickable = false
            mRootView?.addView(mOverlay, params)
            mOverlay?.let {
                AnimationUtils.alphaIn(it, 200)
            }
            mOverlay?.bringToFront()
            mOverlay?.requestFocus()
            mOverlay?.isFocusableInTouchMode = true

            // Overlay touches go to the shared wrapper; if the weak reference is cleared, they are
            // not consumed.
            mOverlay?.setOnTouchListener { view, motionEvent -> instance?.get()?.onTouch(view, motionEvent) ?: false }

            val scrollUtils = instance?.get()?.scrollUtils
            if (scrollUtils != null && mOverlay != null) {
                scrollUtils.disableScrolls(mOverlay!!)
            }

        }
    }

    /**
     * Serves both the image and the overlay. It returns true only while an overlay exists, so
     * before a long press, image events still reach the normal long-click detection.
     */
    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        // While the overlay is animating, hover changes and actions are suppressed.
        val isAnimating: Boolean = if (mOverlay != null) mOverlay?.isInProgress() ?: false else false

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                instance?.get()?.mClickPos?.set(0, motionEvent.x)
                instance?.get()?.mClickPos?.set(1, motionEvent.y)

                posX = motionEvent.y
                mLastTouchY = motionEvent.rawY
            }

            // Release runs the hovered option but does not remove the overlay here. With no option
            // hovered, the overlay fades out unless the event came from the ignored view.
            MotionEvent.ACTION_UP -> if (mSelectedOption != null && !isAnimating) {
                mSelectedOption?.onAction()
            } else if (!isAnimating && v != ignored){
                removeOverlay(true)
            }

            MotionEvent.ACTION_MOVE -> if (mOverlay != null) {

                val xPos = motionEvent.rawX
                val yPos = motionEvent.rawY

                val viewXY = findViewInXY(xPos, yPos, if (mOverlay != null) mOverlay?.childViews else null)
                val selectionEquals = if (mSelectedOption != null) mSelectedOption?.equals(viewXY) ?: false else false

                // Hover moves only when the finger enters a different option; the previous one
                // loses hover first.
                if (viewXY != null && (mSelectedOption == null || !selectionEquals)) {
                    if (!isAnimating) {
                        if (mSelectedOption != null) mSelectedOption?.onHover(false)
                        mSelectedOption = viewXY as FloatMenuActionView
                        mSelectedOption?.onHover(true)
                    }
                } else if (viewXY == null) {
                    if (mSelectedOption != null && !isAnimating) {
                        mSelectedOption?.onHover(false)
                        mSelectedOption = null
                    }
                }

                val yMov = motionEvent.rawY

                // For example, a last local Y of 120 and a current Y of 135 give 15. A raw Y that
                // grew or stayed equal calls moveUp(15); otherwise moveDown(15).
                posMovX = Math.abs(motionEvent.y - posX)

                if (yMov >= mLastTouchY) {
                    mOverlay?.moveUp(posMovX)
                } else {
                    mOverlay?.moveDown(posMovX)
                }

                posX = motionEvent.y
                mLastTouchY = motionEvent.rawY
            }

        }

        return mOverlay != null
    }

    /**
     * Clears the option views at once. With animation, detaching and state reset wait for the 200
     * ms fade to end; otherwise they happen immediately. Scrolls are re-enabled and onHide is
     * called right away in both cases, even when no overlay exists.
     */
    fun removeOverlay(animate: Boolean) {
        mOverlay?.removeViews()

        if (animate) {
            AnimationUtils.alphaOut(mOverlay, 200, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // isInLongPress stays true until the fade finishes, which blocks a new menu from
                // opening mid-fade.
                override fun onAnimationEnd(animation: Animator) {
                    if (mViewPressed != null) {
                        mViewPressed?.isPressed = false
                        mViewPressed?.requestFocus()
                        mViewPressed = null
                    }

                    ignored = null

                    if (mRootView != null && mOverlay != null) {
                        mOverlay?.clearFocus()
                        mRootView?.removeView(mOverlay)
                        mOverlay = null
                        condumeTouch = true
                    }

                    if (mSelectedOption != null) {
                        mSelectedOption = null
                    }

                    isInLongPress = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        } else {
            if (mViewPressed != null) {
                mViewPressed?.isPressed = false
                mViewPressed?.requestFocus()
                mViewPressed = null
            }

            ignored = null

            if (mRootView != null && mOverlay != null) {
                mOverlay?.clearFocus()
                mRootView?.removeView(mOverlay)
                mOverlay = null
                condumeTouch = true
            }

            if (mSelectedOption != null) {
                mSelectedOption = null
            }

            isInLongPress = false
        }

        instance?.get()?.scrollUtils?.enableScrolls()
        instance?.get()?.actionsProvider?.onHide()
    }

    /**
     * Supplies the image to wrap, the overlay image, the menu options, and a callback that runs
     * after the menu opens.
     */
    interface OnSetupLongPress {
        val imageView: ImageView?
        val longPressImages: LongPressImage?
        val menus: List<FloatMenuActionView>?

        fun onLongPressShow()

    }

    /**
     * onShow runs each time a menu opens; onHide runs on every removeOverlay call.
     */
    interface ActionsProvider {
        fun onShow()
        fun onHide()
    }

    companion object {

        /**
         * The wrapper is held weakly here, and a strong reference is kept beside it until reset.
         */
        var instance: WeakReference<LongPressWrapper>? = null
        /**
         * Keeps the weakly held wrapper reachable until reset.
         */
        private var strongInstance: LongPressWrapper? = null
        var mContext: Context? = null
        var touchedView: View? = null

        @JvmStatic
        fun initIfNecessary(context: Context) {
            if (instance == null) init(context)
        }

        @JvmStatic
        fun init(context: Context) {

            // Creates the wrapper if needed, then removes any existing overlay without animation
            // before switching to the new context.
            if (instance == null) instance = WeakReference(LongPressWrapper().also { strongInstance = it })

            instance?.get()?.removeOverlay(false)

            mContext = context

            if (mContext == null) return

            // Cast requires an Activity context.
            instance?.get()?.mRootView = (mContext as Activity).findViewById<View>(android.R.id.content) as ViewGroup?
            instance?.get()?.mClickPos = FloatArray(2)
            instance?.get()?.mSelectedOption = null
            instance?.get()?.mViewPressed = null
            instance?.get()?.ignored = null
            instance?.get()?.mOverlay = null
            // A new ScrollUtils drops scrollables registered earlier, so addScrollable belongs
            // after init.
            instance?.get()?.scrollUtils = ScrollUtils()
        }

        @JvmStatic
        fun setup(setup: OnSetupLongPress?) {
            // Creates the wrapper lazily, but without init no context is stored, so addOverlay
            // does nothing and the menu cannot appear.
            if (instance == null) instance = WeakReference(LongPressWrapper().also { strongInstance = it })

            instance?.get()?.setupView(setup)
        }

        @JvmStatic
        fun reset() {
            // The references and mContext are cleared. Any overlay already attached is left as it
            // is.
            instance = null
            strongInstance = null
            mContext = null
        }

        @JvmStatic
        fun detachOverlay(remove: Boolean): Unit? = instance?.get()?.removeOverlay(remove)

        @JvmStatic
        fun setActionProvider(callbacks: ActionsProvider?) {
            if (instance == null) instance = WeakReference(LongPressWrapper().also { strongInstance = it })

            instance?.get()?.actionsProvider = callbacks
        }

        @JvmStatic
        fun addScrollable(scroll: List<ViewGroup>?): Unit? = instance?.get()?.scrollUtils?.addAllScrollable(scroll)

        @JvmStatic
        fun addScrollable(scroll: ViewGroup?): LongPressWrapper.Companion {
            // A wrapper created here has no ScrollUtils until init runs, so the view is not
            // registered. Returns the companion for chaining.
            if (instance?.get() == null) instance = WeakReference(LongPressWrapper().also { strongInstance = it })

            instance?.get()?.scrollUtils?.addScrollable(scroll)
            return this
        }
    }

}
