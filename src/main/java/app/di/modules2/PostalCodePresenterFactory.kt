/*
 * Koin factory body for the postal-code presenter: the view comes from the call's parameters, five
 * collaborators come from the resolving scope, and the formatter is created directly.
 */
package app.di.modules2

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.postalcode.usecase.FormatPostalCodeUseCaseImpl
import br.com.talbetra.repository.postalcode.PostalCodeRepository
import br.com.talbetra.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import register.postalcode.PostalCodePresenter
import register.postalcode.PostalCodePresenterImpl
import register.postalcode.PostalCodeView

   object PostalCodePresenterFactory : Function2<Scope, ParametersHolder, PostalCodePresenter> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PostalCodePresenterImpl {

        // Callers must supply the PostalCodeView as the first parameter when they request the
        // presenter.
        val (postalCodeView: PostalCodeView) = p2

        // Arguments must match the constructor order; the formatter is built here rather than
        // resolved, so each presenter gets its own and no module definition can replace it.
        return PostalCodePresenterImpl(postalCodeView,
            p1.get(UserRepository::class, null, null),
            p1.get(PostalCodeRepository::class, null, null),
            p1.get(SanitizePostalCodeUseCase::class, null, null),
            FormatPostalCodeUseCaseImpl(),
            p1.get(GetZipCodeObjectUseCase::class, null, null),
            p1.get(SchedulerStrategies::class, null, null))
    }
}
