/*
 * Loads one voucher's movements from the repository and maps them to blocks with
 * VoucherDetailMapper. It then hands each block to the view in order. Each subscription goes into
 * disposables, which unbind clears so that a late result is not delivered to a view that is gone.
 */
package talbetra.com.napps.myvouchers

import br.com.talbetra.core.rx.SchedulerStrategies
import io.reactivex.disposables.CompositeDisposable

class VoucherDetailsPresenter(
    private val view: VoucherDetailsView,
    private val voucherRepository: VoucherRepository,
    private val mapper: VoucherDetailMapper,
    private val schedulerStrategies: SchedulerStrategies
) {

    private val disposables = CompositeDisposable()

    fun loadVoucherDetail(voucherId: Long) {
        view.showLoading()
        disposables.add(
            voucherRepository.fetchVoucherDetail(voucherId)
                .compose { schedulerStrategies.applyScheduler(it) }
                .map { mapper.map(it) }
                .subscribe(
                    { models ->
                        view.hideLoading()
                        // Blocks are rendered one at a time in mapper order. An empty list renders
                        // nothing and shows no error.
                        models.forEach { view.renderVoucher(it) }
                    },
                    {
                        view.hideLoading()
                        // Any failure, whether from the request or from mapping, ends here.
                        view.showError()
                    }
                )
        )
    }

    fun unbind() {
        // clear rather than dispose, so the same presenter can still load again after unbind.
        disposables.clear()
    }
}
