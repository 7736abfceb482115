/*
 * Koin definition for UserIdentifierValidator that ignores scope and parameters and returns a new
 * CpfCnpjEmailValidator on each resolution.
 */
package torranix.di

import app.forgotpassword.CpfCnpjEmailValidator
import app.forgotpassword.UserIdentifierValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StatelessFactory : (Scope, ParametersHolder) -> UserIdentifierValidator {

    companion object {

        val instance = StatelessFactory()
    }

    override fun invoke(factory: Scope, map: ParametersHolder): UserIdentifierValidator {
        return CpfCnpjEmailValidator()
    }
}
