/*
 * Extends ViewPager to track the selected page and to ignore touches during a fake drag. A
 * listener registered at construction stores each selected index in currentPosition.
 * onInterceptTouchEvent returns false while fake dragging, or when the superclass throws, which
 * leaves the event to child views.
 */
package br.com.talbetra.ui.pageview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var currentPosition = 0
        private set

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Only widened to public so outside callers can ask whether a view scrolls by dx.
     */
    public override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return super.canScroll(v, checkV, dx, x, y)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return try {
            return if (!isFakeDragging) super.onInterceptTouchEvent(event) else false
        } catch (exception: Exception) {
            false
        }
    }
}
