/*
 * Koin definition function that returns the SharedPreferences wrapped by a new Prefs_ built from
 * the scope's Context, instead of using a Prefs_ resolved from the scope.
 */
package talbetra.com.napps.core

import android.content.Context
import android.content.SharedPreferences
import talbetra.com.napps.model.database.Prefs_
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SharedPreferencesDefinition : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences {
        return Prefs_(scope.get<Context>()).sharedPreferences
    }

}
