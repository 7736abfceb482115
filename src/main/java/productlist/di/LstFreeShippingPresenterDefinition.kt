/*
 * Builds LstFreeShippingPresenter for a view supplied when it is requested, with the user
 * repository resolved from the Koin scope.
 */
package productlist.di

import br.com.talbetra.productlist.freeshipping.LstFreeShippingContract
import br.com.talbetra.productlist.freeshipping.LstFreeShippingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The view must be passed as the first parameter.
 */
internal val LstFreeShippingPresenterDefinition: Scope.(ParametersHolder) -> LstFreeShippingPresenter =
    { (view: LstFreeShippingContract.View) ->
        LstFreeShippingPresenter(
            view = view,
            userRepository = get()
        )
    }
