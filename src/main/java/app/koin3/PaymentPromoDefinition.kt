/*
 * Creates a payment-promo presenter from the caller's first parameter plus one dependency resolved
 * from the scope. It is bound as a factory under SkuPriceListener, so each request gets a new one.
 */
package app.koin3

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pdp.price.PaymentPromoPresenter

class PaymentPromoDefinition :
    Function2<Scope, ParametersHolder, PaymentPromoPresenter>,
    Lambda<PaymentPromoPresenter>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder): PaymentPromoPresenter =
        PaymentPromoPresenter(params.component1(), scope.get())

    companion object {

        @JvmField
        val INSTANCE = PaymentPromoDefinition()
    }
}
