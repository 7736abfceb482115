package talbetra.com.napps.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

/**
 * The shown views under [within] (not groups) drawn after [view] whose area on screen meets
 * [view]'s: what lies over it. A view with no size counts as covered by nothing but is returned
 * itself, so that an empty result means it is seen whole.
 */
fun coveringViews(view: View, within: View): List<View> {
    val area = Rect()
    if (!view.isShown || !view.getGlobalVisibleRect(area) || area.isEmpty) return listOf(view)
    val order = mutableListOf<View>()
    fun walk(v: View) {
        order += v
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(within)
    val after = order.indexOf(view)
    val inside = if (view is ViewGroup) order.filter { it.parent != null && isInside(it, view) }.toSet() else emptySet()
    return order.drop(after + 1).filter { other ->
        val rect = Rect()
        other !is ViewGroup && other !in inside && other.isShown &&
            other.getGlobalVisibleRect(rect) && Rect.intersects(rect, area)
    }
}

private fun isInside(v: View, group: View): Boolean {
    var p: ViewParent? = v.parent
    while (p != null) { if (p === group) return true; p = p.parent }
    return false
}
