/*
 * Creates the tracking implementation from the container's Android context and two dependencies,
 * each resolved by its constructor parameter type. It is registered as a factory, so each request
 * gets a new instance.
 */
package app.koin3

import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.nordalia.NordaLiaTracking
import app.nordalia.NordaLiaTrackingImpl

class ToggleAwareFactoryDefinition : Function2<Scope, ParametersHolder, NordaLiaTracking>, Lambda<NordaLiaTracking>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder): NordaLiaTrackingImpl =
            NordaLiaTrackingImpl(scope.androidContext(), scope.get(), scope.get())

    companion object {

        @JvmField
        val INSTANCE = ToggleAwareFactoryDefinition()
    }
}
