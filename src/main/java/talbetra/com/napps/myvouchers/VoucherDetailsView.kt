/*
 * What VoucherDetailsPresenter drives: the loading and error states, plus one renderVoucher call
 * per block in display order.
 */
package talbetra.com.napps.myvouchers

interface VoucherDetailsView {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun renderVoucher(voucherDetailViewModel: VoucherDetailViewModel)
}
