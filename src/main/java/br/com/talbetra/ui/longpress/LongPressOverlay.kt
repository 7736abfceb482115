/*
 * Builds a full-screen tinted overlay that shows a tap marker where the user long-pressed, plus
 * either a column of floating action views or a large preview image with options along its bottom
 * edge. One of the two addOptions methods must run first, because they fill mMenuOptions,
 * container and menuContainer, which the move, slide, reset and remove methods later read. The
 * container's first drawn Y is stored so that moveUp and moveDown can drag it and resetPosiction
 * can put it back. Each option gets progressListener, so option activity flips inProgress, and any
 * key-up closes the overlay through LongPressWrapper.
 */
package br.com.talbetra.ui.longpress

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import br.com.talbetra.nslongpress.view.LongPressWrapper
import br.com.talbetra.ui.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import timber.log.Timber

class LongPressOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    internal var container: RelativeLayout? = null
    var inProgress = false
    /**
     * Container Y captured on its first draw; resetPosiction restores it.
     */
    private var initialY: Float = 0.toFloat()
    /**
     * Display width in pixels, used to clamp the action column and size the preview.
     */
    private var windowWidth: Int = 0
    private var menuContainer: LinearLayout? = null
    /**
     * Footprint of one action view including its margin; used as the step between stacked options.
     */
    private var optionsWidth: Int = 0
    private var optionsHeight: Int = 0
    /**
     * Set by moveDown and cleared by moveUp when the drag passes 20; while true, slideMenuDown and
     * slideMenuUp do nothing.
     */
    private var menuUp = false

    val OVERLAY_COLOR by lazy { context.getColor(R.color.long_press_overlay_bg) }
    val MENU_DIRECTION_TOP = -1
    val MENU_DIRECTION_BOTTOM = 1

    /**
     * Used as a sign: -1 stacks options upwards, 1 stacks them downwards, and it also picks the
     * slide-in and slide-out animations.
     */
    var topBottomDirection = MENU_DIRECTION_TOP

    /**
     * Default listener that writes straight into inProgress; each option view receives it.
     */
    var progressListener: OnProgressListener = object : OnProgressListener {
        override fun setInProgress(progress: Boolean) {
            inProgress = progress
        }
    }

    val childViews: List<FloatMenuActionView>?
        get() = mMenuOptions

    /**
     * Unlike menuUp, this only checks whether the menu container exists and is visible.
     */
    val isMenuUp: Boolean
        get() = menuContainer?.visibility == View.VISIBLE

    var mMenuOptions: List<FloatMenuActionView>? = null

    init {
        setBackgroundColor(OVERLAY_COLOR)

        // The cast requires the overlay to be created with an Activity context, or construction
        // fails.
        val display = (getContext() as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        windowWidth = size.x

        optionsWidth = context.dimen(R.dimen.float_action_menu_width) + context.dimen(R.dimen.float_action_menu_margin)
        optionsHeight = context.dimen(R.dimen.float_action_menu_height) + context.dimen(R.dimen.float_action_menu_margin)

        mMenuOptions = emptyList()
        // Focus is requested so the key listener below receives hardware key events.
        this.requestFocus()
        this.setFocusableInTouchMode(true)
        this.setOnKeyListener(OnKeyListener { _, keycode, event ->
            if (event.action == KeyEvent.ACTION_UP || event.action == MotionEvent.ACTION_OUTSIDE) {
                // Any key release, back included, dismisses the overlay; returning true consumes
                // the event.
                LongPressWrapper.instance?.get()?.removeOverlay(true)
                return@OnKeyListener true
            }
            false
        })
    }

    fun isInProgress(): Boolean = inProgress

    private fun addActionView(x: Float, y: Float, actionView: FloatMenuActionView, index: Int) {
        addView(actionView)
        actionView.x = x
        actionView.y = y
        // Slide-in direction follows the stacking direction, and index * 100 staggers the options
        // one after another.
        actionView.animateSlideIn(if (topBottomDirection == MENU_DIRECTION_TOP) R.anim.float_menu_slide_down else R.anim.float_menu_slide_up, index * 100)
    }

    /**
     * Returns the {x, y} of the first option, clamped horizontally to the screen and flipped below
     * the touch when arrayLength rows cannot fit above it.
     */
    private fun calculateStartPosition(x: Float, y: Float, arrayLength: Int): FloatArray {
        val finalPosition = FloatArray(2)

        val actionBarHeight = getActionsBarHeight()
        val statusBarHeight = getStatusBarHeight()

        // Centers the option on the touch; optionsWidth / 2 is integer division before the float
        // subtraction.
        var finalX: Float = x - optionsWidth / 2
        var finalY: Float = y - optionsHeight

        if (finalX < 0) {
            // Adding -finalX sets a negative x to exactly 0, pinning the option to the left edge.
            finalX += (-1 * finalX)
        } else if ((finalX + optionsWidth > windowWidth)) {
            // Example: windowWidth 1080, optionsWidth 200, x 1050 gives finalX 950; overflow is
            // 1150 - 1080 = 70, so finalX becomes 880, then one more margin is subtracted.
            val leftDif: Float = finalX + optionsWidth - windowWidth
            finalX -= leftDif
            finalX -= context.resources.getDimension(R.dimen.float_action_menu_margin)
        }

        // Not enough room above the touch point: open the menu downwards instead
        if (y - arrayLength * optionsHeight < statusBarHeight * 2 + actionBarHeight) {
            finalY = y + optionsHeight
            topBottomDirection = MENU_DIRECTION_BOTTOM
        } else {
            // Upward case: the first option ends up two option heights above the touch.
            finalY -= optionsHeight
        }

        finalPosition[0] = finalX
        finalPosition[1] = finalY

        return finalPosition
    }

    private fun getActionsBarHeight(): Int {
        val tv = TypedValue()
        return if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else context.resources.getDimension(R.dimen.default_action_bar_height).toInt()

    }

    /**
     * The top of the window's visible frame serves as the status bar height.
     */
    private fun getStatusBarHeight(): Int {
        val r = Rect()
        val window = (getContext() as Activity).window
        window.decorView.getWindowVisibleDisplayFrame(r)
        return r.top
    }

    /**
     * Draws the tap marker centred on (x, y), stacks the action views from calculateStartPosition,
     * then adds a square preview container that is one margin narrower than the screen.
     */
    fun addOptionsInPosition(x: Float, y: Float, menuOptions: List<FloatMenuActionView>?) {
        mMenuOptions = menuOptions

        val imageView = ImageView(context)
        imageView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imageView.setImageResource(R.drawable.long_press_tap)
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val imageX = x - imageView.measuredWidth / 2
        val imageY = y - imageView.measuredHeight / 2

        addView(imageView)
        imageView.x = imageX
        imageView.y = imageY

        // One more than the option count is passed as the number of rows to fit; the !! fails when
        // menuOptions is null.
        val startPosition = calculateStartPosition(x, y, mMenuOptions?.size!! + 1)

        mMenuOptions?.let { it ->
            for (index in 0..it.size - 1) {
                mMenuOptions!![index].setProgressListener(progressListener)

                val finalX: Float = startPosition[0]
                // Each option moves one optionsHeight further in the chosen direction: up when the
                // direction is -1, down when it is 1.
                val finalY: Float = startPosition[1] + optionsHeight * index * topBottomDirection.toFloat()

                if (index == 0) {
                    // Only the first option receives this fixed id.
                    mMenuOptions!![index].id = R.id.long_press_overlay_first_menu
                }
                addActionView(finalX, finalY, mMenuOptions!![index], index)
            }
        }

        val menuWidth = windowWidth - context.dimen(R.dimen.margin)
        container = getContainerView(context, menuWidth, menuWidth)
        val previewImageView = getImageView(context, menuWidth, menuWidth)
        container?.addView(previewImageView)
        addView(container)
        val overshoot = AnimationUtils.loadAnimation(context, R.anim.overshooting_view)
        container?.startAnimation(overshoot)

        // Records the container's Y once it has really been laid out and drawn; removal is posted
        // because Android forbids removing an OnDrawListener from inside onDraw.
        container?.viewTreeObserver?.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                setInitial()
                val listener = this
                container?.post { container?.viewTreeObserver?.removeOnDrawListener(listener) }
            }
        })
    }

    /**
     * Shows a square preview of size width minus two margins and, when options are given, makes
     * the container one row taller and aligns each option to its bottom.
     */
    fun addOptionsInPositionWithImage(x: Float, y: Float, image: LongPressImage?, menuOptions: List<FloatMenuActionView>?) {
        mMenuOptions = menuOptions

        val optionHeight = context.dimen(R.dimen.row_height)

        val margin = context.dimen(R.dimen.margin)
        val size = windowWidth - margin * 2
        val imageView = ImageView(context)
        imageView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imageView.setImageResource(R.drawable.long_press_tap)
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val imageX = x - imageView.measuredWidth / 2
        val imageY = y - imageView.measuredHeight / 2

        addView(imageView)
        imageView.x = imageX
        imageView.y = imageY

        val img = getImageView(context, size, size)
        this.container = if (menuOptions != null) {
            getContainerView(context, size, size + optionHeight)
        } else {
            getContainerView(context, size, size)
        }

        // Both branches build the same rounded-corner transform.
        val factory = if (menuOptions == null)
            RoundedCorners(context.dimen(R.dimen.radius_image)) else
            RoundedCorners(context.dimen(R.dimen.radius_image))

        // The placeholder is loaded as a Glide thumbnail so it shows until the full image arrives.
        val thumbnailRequest = Glide.with(context)
                .load(image?.placeHolder)
                .apply(RequestOptions().dontAnimate().transform(factory))

        Glide.with(context)
                .load(image?.image)
                .thumbnail(thumbnailRequest)
                .apply(RequestOptions().dontAnimate().transform(factory))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Sets the image and clears the container's background; returning false lets
                    // Glide still deliver the resource to the target.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        img.setImageDrawable(resource)
                        container?.setBackgroundColor(Color.TRANSPARENT)
                        return false
                    }
                })
                .into(img)

        container?.addView(img)

        addView(container)

        if (menuOptions != null) {
            // menuContainer is assigned here but not added to any view in this method; isMenuUp
            // and the slide methods read it.
            menuContainer = getMenuView(context, optionHeight)
            // One LayoutParams instance is shared by every option.
            val rParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            rParams.addRule(ALIGN_PARENT_BOTTOM, TRUE)

            mMenuOptions?.let { it ->
                for (index in 0..it.size - 1) {
                    mMenuOptions!![index].setProgressListener(progressListener)
                    // Writes through the menuOptions parameter, which is the same list just stored
                    // in mMenuOptions.
                    menuOptions[index].layoutParams = rParams
                    container?.addView(menuOptions[index])
                }
            }
        }

        val overshoot = AnimationUtils.loadAnimation(context, R.anim.overshooting_view)
        container?.startAnimation(overshoot)
    }

    /**
     * Moves the container up by 10% of y; for example, y 50 lifts it by 5 and, being over 20, sets
     * menuUp.
     */
    fun moveDown(y: Float) {
        container?.let {
            it.y = it.y - 0.1f * y

            if (y > 20) {
                menuUp = true
            }
        }
    }

    /**
     * Mirror of moveDown: moves the container down by 10% of y and clears menuUp once y exceeds
     * 20.
     */
    fun moveUp(y: Float) {
        container?.let {
            it.y = 0.1f * y + it.y

            if (y > 20) {
                menuUp = false
            }
        }
    }

    /**
     * Starts each option's exit animation, staggered by index * 30, choosing the exit direction to
     * match how the options entered; the views stay attached to the overlay.
     */
    fun removeViews() {
        mMenuOptions?.let { it ->
            for (index in 0..it.size - 1) {
                val resource = if (topBottomDirection == MENU_DIRECTION_TOP) R.anim.float_menu_slide_down_out else R.anim.float_menu_slide_up_out
                mMenuOptions!![index].animateSlideOut(resource, index * 30)
            }
        }
    }

    fun resetPosiction() {
        container?.y = (initialY)
    }

    /**
     * Falls back to 0 when no container exists yet.
     */
    fun setInitial() {
        initialY = container?.y ?: 0f

        Timber.tag("DEBUG").i("container?.y: ${container?.y}")
    }

    fun slideMenuDown() {
        menuContainer?.let {
            if (!menuUp) slideDown(context, it, 0)
        }
    }

    fun slideMenuUp() {
        menuContainer?.let {
            if (!menuUp) slideUp(context, it, 0)
        }
    }

    interface OnProgressListener {
        fun setInProgress(progress: Boolean)
    }
}
