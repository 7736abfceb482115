/*
 * Hands an RxJava 2 Flowable to the presenter's schedulerStrategies.applyScheduler, fitting the
 * lambda shape that FunctionalFlowableTransformer takes.
 */
package app.shipping2

import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class ShippingSchedulerTransformer(
        private val presenter: ShippingQueryPresenterImpl
) : (Flowable<Any>) -> Publisher<Any> {

    override fun invoke(observable: Flowable<Any>): Publisher<Any> {
        return presenter.schedulerStrategies.applyScheduler(observable)
    }

}
