/*
 * Koin definition function that binds the Repository interface to RepositoryToNetwork, built from
 * the Context and Prefs_ found in the scope.
 */
package talbetra.com.napps.core

import android.content.Context
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.repository.Repository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : (Scope, ParametersHolder) -> Repository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Repository {
        // Both ServicesRetrofit definitions resolve this Repository, so it must be resolvable
        // before they are.
        return RepositoryToNetwork(
            context = scope.get<Context>(),
            prefs = scope.get<Prefs_>()
        )
    }

}
