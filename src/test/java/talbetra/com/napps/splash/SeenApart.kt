package talbetra.com.napps.splash

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/** Asserts that each of [views] is shown with a size on screen and that none of them covers another. */
fun assertSeenApart(vararg views: View) {
    fun name(view: View) = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)
    val places = views.map { view ->
        assertTrue("${name(view)} is not seen (${view.width}x${view.height})", view.isShown && view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
    for (i in places.indices) for (j in i + 1 until places.size) {
        assertFalse("${name(views[i])} ${places[i]} and ${name(views[j])} ${places[j]} cover each other", Rect.intersects(places[i], places[j]))
    }
}
