/*
 * Builds the SharedTrackingPrefs bound as TrackingPrefs from the Android context and a Prefs_
 * instance. Resolution fails unless some loaded Koin module defines Prefs_.
 */
package di2

import talbetra.com.napps.model.database.Prefs_
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import app.tracking.SharedTrackingPrefs

object PrefsDataSourceDefinition : Function2<Scope, ParametersHolder, SharedTrackingPrefs> {
    override fun invoke(scope: Scope, params: ParametersHolder): SharedTrackingPrefs {
        return SharedTrackingPrefs(
            scope.androidContext(),
            scope.get<Prefs_>()
        )
    }
}
