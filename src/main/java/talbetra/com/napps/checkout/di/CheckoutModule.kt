package talbetra.com.napps.checkout.di

import cardpayment.CardInputPresenter
import cardpayment.CardPaymentView
import choosestore.ChooseStorePresenter
import choosestore.ChooseStoreView
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import cardform.CardFormPresenter
import cardform.CardFormView
import cardinput.CardInputFormPresenter
import cardinput.CardInputFormView
import cardinput.ListCards
import creditcard.CreditCardStore
import sg.AddressFormatter
import tf.AddressInfoPresenter
import tf.AddressInfoViewContract
import repository.PaymentRepository
import util.StoresSuccessConsumer

/**
 * Presenters of the checkout screens, each taking its view as the injection parameter, and the
 * store of the checkout state (and its card-form view) and the address card's title.
 */
val checkoutModule = module {
    factory { (view: AddressInfoViewContract) -> AddressInfoPresenter(view) }
    factory { (view: ChooseStoreView) -> ChooseStorePresenter(view) }
    single { StoresSuccessConsumer(get()) }
    factory { (view: CardPaymentView) -> CardInputPresenter(get(), view, get()) }
    single { PaymentRepository(get(), get()) }
    single { CreditCardStore() }
    factory { (view: CardInputFormView) -> CardInputFormPresenter(view, ListCards(get()), get()) }
    factory { (view: CardFormView) -> CardFormPresenter(view, get(), get(), get(), get(), get(), get(), androidContext()) }
    single { AddressFormatter() }
}
