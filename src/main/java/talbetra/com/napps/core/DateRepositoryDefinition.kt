/*
 * Koin definition function that binds DateRepository to a DateRepositoryImpl it constructs on each
 * invoke, without using the scope or parameters.
 */
package talbetra.com.napps.core

import br.com.talbetra.core.date.DateRepository
import br.com.talbetra.core.date.DateRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DateRepositoryDefinition: (Scope, ParametersHolder) -> DateRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DateRepository {
        return DateRepositoryImpl()
    }

}
