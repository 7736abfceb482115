/*
 * Actions the voucher list screen asks of its presenter. loadMoreVouchers receives the page number
 * that ScrollLoadCallback passes on.
 */
package talbetra.com.napps.myvouchers

interface VoucherListPresenterContract {
    fun loadVouchers()
    fun loadMoreVouchers(page: Int)
    fun showExpiringVouchers()
    fun showAllVouchers()
    fun onVoucherSelected(history: VoucherHistory)
}
