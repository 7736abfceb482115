/*
 * Builds the remote data source bound as NordaLiaRemoteDataSource around the tracking API.
 * Resolving it first creates the Retrofit service if that has not been built yet.
 */
package di2

import app.nordalia.api.NordaLiaTrackingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.tracking.NordaLiaRemoteDataSourceImpl

object PostalCodeRepositoryDefinition : Function2<Scope, ParametersHolder, NordaLiaRemoteDataSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): NordaLiaRemoteDataSourceImpl {
        // Wraps the NordaLiaTrackingApi single that AppModules registers.
        return NordaLiaRemoteDataSourceImpl(scope.get<NordaLiaTrackingApi>())
    }
}
