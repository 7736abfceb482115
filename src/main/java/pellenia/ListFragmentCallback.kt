/*
 * Function1 callbacks bound to a ProductListFragment. One changes the grid span count and rebuilds
 * the layout manager, one navigates to the sub home with a virtual-dressing bundle, and one opens
 * a seller page from a URL.
 */
package pellenia

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink2.navigateWithView
import app.deeplink2.openSellerPage
import app.pdp.attributes.OpenVirtualDressingAction
import com.shoestock.R

// Switches the grid span count, keeping the scroll position and re-attaching the scroll listener
class ListFragmentCallback(private val ping: ProductListFragment) : Function1<Int, Unit?> {
    override fun invoke(spanCount: Int): Unit? {
        ping.updateSpanCount(spanCount)
        // Stores the chosen span count as userListPreference on the presenter's customer
        // repository.
        ping.presenter.customerRepository.userListPreference = spanCount
        val recyclerView = ping.recyclerView!!
        // The position is read from the old manager before it is replaced; with no manager the
        // list scrolls back to position 0.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager?
        var firstVisibleItemPosition = 0
        if (layoutManager != null) {
            firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        }
        // Swapping the manager drops the old layout state, which is why the captured position is
        // restored on the next line.
        recyclerView.setLayoutManager(ping.createGridLayoutManager())
        recyclerView.scrollToPosition(firstVisibleItemPosition)
        recyclerView.scheduleLayoutAnimation()
        if (recyclerView != null) {
            if (ping.scrollListener == null) {
                // The listener is created lazily once and reused across later span changes.
                ping.scrollListener = ping.createScrollListener()
            }
            // The listener must track the new manager, or it would keep reading positions from the
            // discarded one. The cast holds for a GridLayoutManager, which extends
            // LinearLayoutManager.
            ping.scrollListener!!.layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Removing before adding keeps the listener registered only once, however many times
            // the span changes.
            recyclerView.removeOnScrollListener(ping.scrollListener!!)
            recyclerView.addOnScrollListener(ping.scrollListener!!)
        }
        return null
    }
}

class SellerEvent(private val fragment: ProductListFragment) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // requireView throws if the fragment has no view. The bundle comes from
        // OpenVirtualDressingAction built with the value and 1.
        fragment.requireView().navigateWithView(
            R.id.home_action_to_sub_home,
            OpenVirtualDressingAction(value, 1).invoke() as Bundle
        )
    }
}

class FullshotClick(private val fragment: ProductListFragment) : Function1<String, Unit> {
    override fun invoke(url: String) {
        // The URL is handed unchanged to openSellerPage on the fragment's context; requireContext
        // throws if the fragment is detached.
        fragment.requireContext().openSellerPage(url)
    }
}
