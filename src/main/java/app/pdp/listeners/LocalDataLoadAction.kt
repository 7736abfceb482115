/*
 * Asks the activity's weltaLorPresenter for local data only when the user is logged in and
 * personal is not null; otherwise it does nothing.
 */
package app.pdp.listeners

import talbetra.com.napps.pdp.ProductDetailActivity

class LocalDataLoadAction(val activity: ProductDetailActivity) : (Boolean, Int?) -> Unit {
    override fun invoke(isLogged: Boolean, personal: Int?) {
        personal?.let {
            if (isLogged) activity.let { pdpView ->
                pdpView.weltaLorPresenter.value.getLocalData(it)
            }
        }
    }
}
