/*
 * Passes the two voucher calls straight to ServicesRetrofit and returns its Singles unchanged. One
 * call fetches a page of the voucher list, and the other fetches one voucher's movement history.
 */
package talbetra.com.napps.myvouchers

import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.voucher.VoucherDetailResponse
import talbetra.com.napps.network.api.model.response.voucher.VoucherMainResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

class VoucherRepository(private val services: ServicesRetrofit) {

    fun fetchAllVoucher(page: Int, size: Int): Single<VoucherMainResponse> =
        services.getVouchers(page, size)

    fun fetchVoucherDetail(voucherId: Long): Single<List<VoucherDetailResponse>> =
        services.getVoucherDetail(voucherId)
}
