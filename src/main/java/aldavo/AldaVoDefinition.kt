/*
 * Registers Koin factories for the LanleRoPresenter, built through ReviewsPresenterFactory, and
 * for the two session checks, each built anew per request from an injected dependency.
 */
package aldavo

import org.koin.core.module.Module
import app.session.checks.AccessTokenLoggedInCheck
import app.session.checks.HasPostalCodeCheck
import app.session.checks.LoggedInCheck
import app.session.checks.PostalCodeSavedCheck
import lanlero.LanleRoPresenter

internal val AldaVoDefinition: Module.() -> Unit = {
    factory<LanleRoPresenter>(definition = ReviewsPresenterFactory)
    factory<LoggedInCheck> { AccessTokenLoggedInCheck(get()) }
    factory<HasPostalCodeCheck> { PostalCodeSavedCheck(get()) }
}
