/*
 * On each emitted list, replaces the adapter's whole contents and moves the pager to the fixed
 * starting position without animation. It then reports the page the pager landed on.
 */
package belvatia

import androidx.lifecycle.Observer

import app.reviews.BelvaTiaImage

import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity

class ReviewImagesObserver(private val activity: BelvaTiaActivity, private val position: Int) : Observer<List<BelvaTiaImage>> {
    override fun onChanged(imageList: List<BelvaTiaImage>) {
        activity.belvaTiaAdapter.reviewImages.clear()
        activity.belvaTiaAdapter.reviewImages.addAll(imageList)

        activity.belvaTiaAdapter.notifyDataSetChanged()

        activity.binding.viewPager.setCurrentItem(position, false)
        // Reads back the pager's own currentItem instead of reusing position.
        activity.updateCurrentPosition(activity.binding.viewPager.currentItem)
    }
}
