/*
 * Builds the UpdateDataRemote that the module binds to UpdateDataApi, wrapping the
 * ServicesRetrofit resolved from the same Koin scope.
 */
package app.telneto.di

import app.updatedata.UpdateDataRemote
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TelneToServiceFactory : Function2<Scope, ParametersHolder, UpdateDataRemote> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateDataRemote {
        return UpdateDataRemote(scope.get(ServicesRetrofit::class, null, null))
    }
}
