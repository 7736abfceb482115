/*
 * Serves as one link in a chain of shipping handlers. When the use case accepts the inherited
 * data, it emits one super-express model built from the same date and data. Otherwise it passes
 * the request to the next handler, or completes empty when there is none.
 */
package br.com.talbetra.shipping.domain

import br.com.talbetra.shipping.model.ShippingModel
import io.reactivex.Flowable

class SuperExpressShippingResponsibility(private val isSuperExpressShippingUseCase: IsSuperExpressShippingUseCase,
                                         private val isSuperExpressDelivery: SuperExpressDeliveryAMorPM) : ShippingResponsibility(){

    override fun execute(): Flowable<ShippingModel> {
        // Any date of -1 or lower skips this handler without consulting the use case and goes
        // straight to the next link.
        if (date <= -1)
            return nextResponsibility?.execute() ?: Flowable.empty()

        return if (isSuperExpressShippingUseCase.setShipping(data).execute()) {
            Flowable.just(
                isSuperExpressDelivery
                    .setHour(date)
                    .setShippingDomain(data)
                    .execute()
            )
        } else {
            nextResponsibility?.execute() ?: Flowable.empty()
        }
    }
}
