/*
 * Builds the repository bound as NordaLiaRepository from the Android context and the remote data
 * source and prefs singletons. Each scope.get returns the single cached by AppModules, so this
 * repository shares those instances with every other consumer.
 */
package di2

import data.PromotionStampRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import app.tracking.NordaLiaRemoteDataSource
import app.tracking.TrackingPrefs

object LanleRoRepositoryDefinition : Function2<Scope, ParametersHolder, PromotionStampRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PromotionStampRepositoryImpl {
        return PromotionStampRepositoryImpl(
            scope.androidContext(),
            scope.get<NordaLiaRemoteDataSource>(),
            scope.get<TrackingPrefs>()
        )
    }
}
