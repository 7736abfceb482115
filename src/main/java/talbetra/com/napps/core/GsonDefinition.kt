/*
 * Koin definition function that returns a new, default-configured Gson each time it is invoked;
 * UserRepositoryDefinition resolves Gson from the scope.
 */
package talbetra.com.napps.core

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GsonDefinition : (Scope, ParametersHolder) -> Gson {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Gson {
        return Gson()
    }

}
