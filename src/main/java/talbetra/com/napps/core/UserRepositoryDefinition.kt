/*
 * Koin definition function that builds UserRepository as a UserRepositoryImpl from three
 * dependencies resolved from the scope: Context, Prefs_ and Gson.
 */
package talbetra.com.napps.core

import android.content.Context
import br.com.talbetra.user.UserRepository
import com.google.gson.Gson
import talbetra.com.napps.model.database.Prefs_
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user.UserRepositoryImpl

object UserRepositoryDefinition : (Scope, ParametersHolder) -> UserRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        // Each get throws if its type is unregistered. GetIdentifierUserUseCaseDefinition depends
        // on this result, so its resolution fails too.
        return UserRepositoryImpl(
            context = scope.get<Context>(),
            prefs = scope.get<Prefs_>(),
            gson = scope.get<Gson>()
        )
    }
}
