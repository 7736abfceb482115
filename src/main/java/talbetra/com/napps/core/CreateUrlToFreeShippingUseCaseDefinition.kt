/*
 * Supplies a Koin definition that builds the free-shipping URL use case from three dependencies
 * resolved in the calling scope.
 */
package talbetra.com.napps.core

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.productlist.usecase.CreateUrlToFreeShippingUseCaseImpl
import br.com.talbetra.user.UserRepository
import talbetra.com.napps.checkout.domain.CreateUrlToFreeShippingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters holder is ignored, and each invocation constructs a new implementation. If any of
 * the three types has no binding, the scope lookup throws.
 */
internal val CreateUrlToFreeShippingUseCaseDefinition: (Scope, ParametersHolder) -> CreateUrlToFreeShippingUseCase =
  { parameterScope: Scope, _: ParametersHolder ->
    CreateUrlToFreeShippingUseCaseImpl(
        parameterScope.get<ToggleRepository>(),
        parameterScope.get<UserRepository>(),
        parameterScope.get<SanitizePostalCodeUseCase>())
  }
