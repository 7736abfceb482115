package talbetra.com.napps.checkout.di

import choosestore.ChooseStorePresenter
import choosestore.ChooseStoreView
import org.koin.dsl.module
import sg.AddressFormatter
import tf.AddressInfoPresenter
import tf.AddressInfoViewContract
import util.StoresSuccessConsumer

/**
 * Presenters of the checkout screens, each taking its view as the injection parameter, and the
 * store of the checkout state and the address card's title.
 */
val checkoutModule = module {
    factory { (view: AddressInfoViewContract) -> AddressInfoPresenter(view) }
    factory { (view: ChooseStoreView) -> ChooseStorePresenter(view) }
    single { StoresSuccessConsumer(get()) }
    single { AddressFormatter() }
}
