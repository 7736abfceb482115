package talbetra.com.napps.fbrma.di

import org.koin.dsl.module
import talbetra.com.napps.fbrma.rmaaccount.bankdata.BankDataPresenter
import talbetra.com.napps.fbrma.rmaaccount.bankdata.BankDataView

/**
 * The returns flow's presenters that Koin hands out, each for the view given as parameter.
 */
val rmaModule = module {
    factory { (view: BankDataView) -> BankDataPresenter(view) }
    factory { cancelitem.OrderDeliveryViewModel(get()) }
}
