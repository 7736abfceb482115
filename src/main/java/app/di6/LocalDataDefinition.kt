/*
 * Koin definition that builds AppConfigImpl as the AppConfig from shared preferences, the Retrofit
 * services and the database. The database is wrapped in a fresh AppDatabaseWrapper on each
 * invocation instead of being resolved from the scope.
 */
package app.di6

import app.config.AppConfig
import android.content.SharedPreferences
import config.AppConfigImpl
import localdata.AppDatabaseWrapper
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object LocalDataDefinition : Function2<Scope,ParametersHolder, AppConfig> {
    override fun invoke(scope: Scope, nul: ParametersHolder): AppConfig {
        return AppConfigImpl(
                scope.get<SharedPreferences>(),
                scope.get<ServicesRetrofit>(),
                AppDatabaseWrapper(scope.get<AppDatabase>())
        )
    }
}
