/*
 * Registers Koin factories for the forgot-password flow, so every get builds a fresh instance. The
 * network ResetPasswordApi feeds the app-layer one, which in turn feeds ResetPasswordPresenter.
 */
package torranix.di

import forgotpassword.ResetPasswordApi
import app.forgotpassword.CategoryDataSource
import app.forgotpassword.UserIdentifierValidator
import org.koin.core.module.Module
import passwordreset.ForgotPasswordPresenter
import passwordreset.ResetPasswordPresenter

object FeaturedCategoriesModule {

    val module: Module = org.koin.dsl.module {

        factory<ResetPasswordApi>(definition = ServicesRepositoryFactory.instance)

        // This type has the same simple name as the one above but lives in another package, and it
        // wraps that one.
        factory<app.forgotpassword.ResetPasswordApi>(definition = CategoryRepositoryFactory.instance)

        factory<UserIdentifierValidator>(definition = StatelessFactory.instance)

        factory<CategoryDataSource>(definition = DefaultViewModelFactory.instance)

        factory<ForgotPasswordPresenter>(definition = ForgotPasswordPresenterFactory.instance)

        factory<ResetPasswordPresenter>(definition = ForgotPasswordInteractorFactory.instance)
    }
}
