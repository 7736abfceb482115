/*
 * What the voucher list presenter controls on its screen. That covers the loading, empty and error
 * states, the list with its paged-loading indicator, and the summary, whose balances arrive
 * already formatted as text. It also covers opening a voucher's details.
 */
package talbetra.com.napps.myvouchers

interface VoucherListView {
    fun showLoading()
    fun hideLoading()
    fun showEmptyView()
    fun showErrorView()
    fun hideErrorView()
    fun showVouchersList(vouchers: List<VoucherHistory>)
    fun clearVouchersList()
    fun showVouchersSummary(totalBalance: String, allExpiringVoucher: List<VoucherHistory>, waitingBalance: String)
    fun hideVouchersSummary()
    fun showVouchersSummaryContainer()
    fun showMoreLoading()
    fun hideMoreLoading()
    fun openVoucherDetail(voucher: VoucherHistory)
}
