/*
 * A TabLayout that takes every touch gesture for itself before its tab views can see it.
 */
package br.com.talbetra.uicomponents.untouchabletablayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.tabs.TabLayout

class UntouchableTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning true for every event sends the gesture to this layout's own onTouchEvent, so the
     * child tab views never receive it.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
