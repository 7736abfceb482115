/*
 * Builds a WebViewPresenter for Koin from the Android context, an ItemSelectionListener passed by
 * the caller as the first injection parameter, and five dependencies resolved from the scope.
 */
package app.di.offerOnSite

import app.ui.callbacks.ItemSelectionListener
import app.ui.callbacks.WebViewPresenter
import br.com.talbetra.user.UserRepository
import talbetra.com.napps.model.database.Prefs_
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfferOnSiteViewModelDefinition : Function2<Scope, ParametersHolder, WebViewPresenter> {

    override fun invoke(p1: Scope, p2: ParametersHolder): WebViewPresenter {
        // Callers must supply the listener at index 0, for example with parametersOf(listener).
        val itemSelectionListener = p2.elementAt<ItemSelectionListener>(0, ItemSelectionListener::class)

        return WebViewPresenter(
            p1.androidContext(),
            itemSelectionListener,
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get<UserRepository>(),
            p1.get<Prefs_>()
        )
    }
}
