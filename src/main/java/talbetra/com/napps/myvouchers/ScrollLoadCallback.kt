package talbetra.com.napps.myvouchers

/**
 * Hands each page the scroll loader asks for to the fragment's presenter.
 */
class ScrollLoadCallback(private val fragment: VouchersListFragment) : (Int) -> Unit {
    override fun invoke(page: Int) {
        fragment.presenter.loadMoreVouchers(page)
    }
}
