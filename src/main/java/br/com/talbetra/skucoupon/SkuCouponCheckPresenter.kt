/*
 * Runs coupon work as coroutines on the injected dispatcher, then switches to the main dispatcher
 * to update the view. Loading marks the view checked when the stored date passes the validity use
 * case and unchecked otherwise. Saving stores the current time for the sku, then marks the view
 * checked.
 */
package br.com.talbetra.skucoupon

import br.com.talbetra.skucoupon.repository.SkuCouponRepository
import br.com.talbetra.skucoupon.usecase.SkuCouponIsValidUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talbetra.com.napps.localdatasource.time.TimeRepository
import kotlin.coroutines.CoroutineContext

class SkuCouponCheckPresenter(
    private val view: SkuCouponCheckContract.View,
    private val repository: SkuCouponRepository,
    private val skuCouponIsValid: SkuCouponIsValidUseCase,
    private val timeRepository: TimeRepository,
    dispatcher: CoroutineDispatcher
) : SkuCouponCheckContract.Presenter, CoroutineScope {

    private val job = Job()
    /**
     * Every launch is a child of this job, so cancelling it in unbind stops all pending loads and
     * saves.
     */
    override val coroutineContext: CoroutineContext = dispatcher + job

    override fun learnMore() {
        view.openRegulationsForSkuCoupon()
    }

    override fun loadSkuCoupon(sku: String) {
        launch {
            val checkedDate = repository.skuCouponCheckedDate(sku)

            withContext(Dispatchers.Main) {
                // The validity check runs on the main dispatcher; only the repository read runs on
                // the injected one.
                if (skuCouponIsValid.execute(checkedDate)) {
                    view.setViewChecked()
                } else {
                    view.setViewUnChecked()
                }
            }
        }
    }

    override fun saveSkuCoupon(sku: String) {
        launch {
            repository.saveSkuCoupon(
                sku,
                timeRepository.getCurrentTime()
            )
            withContext(Dispatchers.Main) {
                view.setViewChecked()
            }
        }
    }

    override fun unbind() {
        job.cancel()
    }
}
