/*
 * Builds a fresh NotificationsPresenterImpl on each request, pairing the caller's
 * NotificationsView with four dependencies pulled from the scope.
 */
package app.di.modules

import homeui.NotificationsPresenter
import homeui.NotificationsPresenterImpl
import homeui.NotificationsView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinition: Function2<Scope, ParametersHolder, NotificationsPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationsPresenter {
        // The view is supplied as the first injection parameter
        val (view: NotificationsView) = p2
        // Each get() call resolves by the type of its constructor parameter, so all four types
        // need a Koin binding.
        return NotificationsPresenterImpl(
            view, p1.get(), p1.get(), p1.get(), p1.get()
        )
    }
}
