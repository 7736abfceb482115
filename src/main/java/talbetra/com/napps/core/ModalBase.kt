/*
 * Shows an overlay in the activity's content view and closes it on a press above a target view.
 * open adds the overlay and close removes it, with isShow recording which ran last. addTargetView
 * must be called before any touch reaches the overlay.
 */
package talbetra.com.napps.core

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout

abstract class ModalBase(context: Context) : RelativeLayout(context) {

    private var isShow: Boolean = false

    /**
     * The cast fails with ClassCastException unless the context is a BaseActivity.
     */
    private val rootView: ViewGroup = (context as BaseActivity).findViewById(android.R.id.content)
    val viewRoot: ViewGroup get() = rootView

    private lateinit var mTargetView: ViewGroup
    private val mContainerPos = intArrayOf(0, 0)

    open fun open() {
        rootView.addView(this)
        setFocusableInTouchMode(false)
        isShow = true
    }

    open fun close() {
        setFocusableInTouchMode(false)
        rootView.removeView(this)
        isShow = false
    }

    fun addTargetView(viewTarget: ViewGroup) {
        mTargetView = viewTarget
        mTargetView.getLocationInWindow(mContainerPos)
    }

    // Closes the modal when the user presses above the target view.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mTargetView.getLocationInWindow(mContainerPos)
        if (event.y < mContainerPos[1] && event.action == MotionEvent.ACTION_DOWN && isShow) {
            close()
        }
        // Returning true consumes every touch, so views underneath never receive one.
        return true
    }
}
