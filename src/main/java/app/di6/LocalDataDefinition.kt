package app.di6

import android.content.SharedPreferences
import config.AppConfigImpl
import localdata.AppDatabaseWrapper
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object LocalDataDefinition : Function2<Scope,ParametersHolder, Any> {
    override fun invoke(scope: Scope, nul: ParametersHolder): Any {
        // AppDatabase is wrapped here rather than resolved as a wrapper, so every call creates a
        // new AppDatabaseWrapper around the scope's database.
        return AppConfigImpl(
                scope.get<SharedPreferences>(),
                scope.get<ServicesRetrofit>(),
                AppDatabaseWrapper(scope.get<AppDatabase>())
        )
    }
}
