/*
 * Passes a CEP to getLocalData on the fragment's weltaLorPresenter, but only when notifyPresenter
 * is true; otherwise the call does nothing.
 */
package app.home.presenter

import br.com.talbetra.weltalor.presentation.ui.WeltaLorContract
import talbetra.com.napps.home.v2.view.NewHomeFragment

class LocalDataRequestCallback(private val fragment: NewHomeFragment) : Function2<Boolean, Int, Unit> {
    override fun invoke(notifyPresenter: Boolean, cep: Int) {
        if (notifyPresenter) {
            fragment.weltaLorPresenter.getLocalData(cep)
        }
    }
}
