/*
 * Koin wiring in which each request gets a fresh PostalCodePresenter, while one
 * LoginViewEventSource instance is shared for the whole container.
 */
package app.di.modules2

import org.koin.dsl.module
import login.LoginViewEventSource
import org.koin.core.module.Module
import register.postalcode.PostalCodePresenter

object LoginPostalCodeModule  {

    val module: Module = module {

        factory<PostalCodePresenter>(definition = PostalCodePresenterFactory)

        single<LoginViewEventSource>(definition = LoginViewEventFactory)
    }
}
