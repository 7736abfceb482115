/*
 * Forwards each page selection from the ViewPager2 to the activity, keeping its current position
 * in step with swipes.
 */
package belvatia

import androidx.viewpager2.widget.ViewPager2

import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity

class ReviewPageChangeListener(private val activity: BelvaTiaActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        activity.updateCurrentPosition(position)
    }
}
