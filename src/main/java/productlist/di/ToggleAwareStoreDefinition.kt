/*
 * Builds NordaLiaTrackingImpl from the Android context registered when Koin starts, plus two
 * repositories resolved from the scope.
 */
package productlist.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.NordaLiaTrackingImpl

/**
 * androidContext() fails if Koin was started without an Android context.
 */
internal val ToggleAwareStoreDefinition: Scope.(ParametersHolder) -> NordaLiaTrackingImpl =
    {
        NordaLiaTrackingImpl(
            context = androidContext(),
            nordaLiaRepository = get(),
            toggleRepository = get()
        )
    }
