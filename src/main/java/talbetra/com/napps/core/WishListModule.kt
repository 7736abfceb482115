/*
 * Registers the wish-list add presenter as a Koin factory under its Interactor interface.
 */
package talbetra.com.napps.core

import br.com.talbetra.wishlist.add.WishListAddContract
import br.com.talbetra.wishlist.add.WishListAddPresenterImpl
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics
import org.koin.core.module.Module

object WishListModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The view arrives as an injection parameter, while SalesforceAnalytics is passed directly
        // rather than resolved.
        module.factory<WishListAddContract.Interactor> { (view: WishListAddContract.View) -> WishListAddPresenterImpl(view, get(), SalesforceAnalytics, get()) }
    }
}
