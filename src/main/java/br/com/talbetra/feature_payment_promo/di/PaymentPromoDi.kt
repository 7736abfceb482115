/*
 * Registers the payment promo feature's use cases, text formatter and presenters in a Koin module.
 * The use cases are single definitions that the container shares, while the formatter and
 * presenters are factories built anew on each request. Each presenter takes its view as a runtime
 * parameter, so callers must pass it through parametersOf when injecting. All their other
 * dependencies come from get() lookups by type.
 */
package br.com.talbetra.feature_payment_promo.di

import br.com.talbetra.feature_payment_promo.presentation.PaymentPromoDiscountContract
import br.com.talbetra.feature_payment_promo.presentation.PaymentPromoDiscountPresenterImpl
import br.com.talbetra.feature_payment_promo.presentation.PaymentPromoValidationContract
import br.com.talbetra.feature_payment_promo.presentation.PaymentPromoValidationPresenterImpl
import br.com.talbetra.feature_payment_promo.presentation.PromoTextFormatter
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCaseImpl
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoValidated
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoValidatedImpl
import br.com.talbetra.feature_payment_promo.usecase.ShouldShowPaymentPromotionUseCase
import br.com.talbetra.feature_payment_promo.usecase.ShouldShowPaymentPromotionUseCaseImpl
import org.koin.dsl.module

@Suppress("LongMethod")
val paymentPromoDi = module {
    single<GetPaymentPromoTypeUseCase> { GetPaymentPromoTypeUseCaseImpl() }
    // toggleRepository has no definition in this module, so another loaded module must provide it
    // by the time this singleton is first created.
    single<ShouldShowPaymentPromotionUseCase> {
        ShouldShowPaymentPromotionUseCaseImpl(
            toggleRepository = get()
        )
    }
    factory<PromoTextFormatter> {
        PromoTextFormatter(
            context = get()
        )
    }
    single<GetPaymentPromoValidated> {
        GetPaymentPromoValidatedImpl(
            toggleRepository = get()
        )
    }
    // The view is destructured from the injection parameters, while useCase and logger are
    // resolved by their constructor types.
    factory<PaymentPromoDiscountContract.Presenter> { (view: PaymentPromoDiscountContract.View) ->
        PaymentPromoDiscountPresenterImpl(
            view = view,
            useCase = get(),
            logger = get()
        )
    }
    factory<PaymentPromoValidationContract.Presenter> { (view: PaymentPromoValidationContract.View) ->
        PaymentPromoValidationPresenterImpl(
            view = view,
            getPaymentPromoValidated = get()
        )
    }
}
