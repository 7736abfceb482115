/*
 * Reacts to paging load-state changes on the wishlist fragment. While an append is in progress the
 * loading-more text is shown. Otherwise that text is hidden, and if a load failed, the empty view
 * shows a network error with a retry action. Once the source refresh is idle, the loaded items are
 * reported for analytics and the presenter's onRetry updates the screen.
 */
package app.wishlist

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import br.com.talbetra.postalcode.update.ClickDispatchListener
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import talbetra.com.napps.wishlist.WishListFragment

internal class LoadStateHandler(private val fragment: WishListFragment) :
    (CombinedLoadStates) -> Unit {

    override fun invoke(loadStates: CombinedLoadStates) = fragment.run {
        when (loadStates.append) {
            is LoadState.Loading -> loadingMoreText.show()
            else -> {
                // The first error found is used, checking append, then prepend, then refresh; with
                // no error the empty view is left as it was.
                loadingMoreText.hide()
                (loadStates.append as? LoadState.Error
                    ?: loadStates.prepend as? LoadState.Error
                    ?: loadStates.refresh as? LoadState.Error)?.let {
                    exchangeEmptyView.apply {
                        showOpsError()
                        setMessage(R.string.network_error)
                        setAction(
                            R.string.try_again,
                            0,
                            ClickDispatchListener(fragment, 24)
                        )
                        visibility = View.VISIBLE
                    }
                    hideProgress()
                }
            }
        }

        /*Send view event and update progress bar.*/
        if (loadStates.source.refresh is LoadState.NotLoading) {
            // The whole loaded list is passed on each time; the presenter sends only the items
            // beyond the count it last reported.
            val wishListAdapter = wishListAdapter.snapshot().items
            wishListPresenter.sendWishListViewEvent(wishListAdapter)
            wishListPresenter.onRetry()
        }
    }
}
