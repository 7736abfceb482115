/*
 * Registers four Koin singletons for tracking and promotion data, each built by a definition
 * object. Koin creates each one on its first request and then reuses it, resolving dependencies
 * between them on demand.
 */
package di2

import app.nordalia.api.NordaLiaTrackingApi
import org.koin.dsl.module
import nordalia.repository.NordaLiaRepository
import app.tracking.NordaLiaRemoteDataSource
import app.tracking.TrackingPrefs

object AppModules {

    val appModule = module {
        single<NordaLiaRepository>(definition = LanleRoRepositoryDefinition)
        single<TrackingPrefs>(definition = PrefsDataSourceDefinition)
        single<NordaLiaRemoteDataSource>(definition = PostalCodeRepositoryDefinition)
        single<NordaLiaTrackingApi>(definition = NordaLiaServiceDefinition)
    }
}
