/*
 * Koin definition function for FirebasePerformance: invoke returns the Firebase library's shared
 * instance from getInstance() instead of building a new one.
 */
package talbetra.com.napps.core

import com.google.firebase.perf.FirebasePerformance
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebasePerformanceDefinition : (Scope, ParametersHolder) -> FirebasePerformance {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebasePerformance {
        return FirebasePerformance.getInstance()
    }
}
