/*
 * Koin definition function that binds TimeRepository to a new SystemTimeRepository on every
 * invoke; neither scope nor parameters are read.
 */
package talbetra.com.napps.core

import talbetra.com.napps.localdatasource.time.TimeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import time.SystemTimeRepository

object TimeRepositoryDefinition : (Scope, ParametersHolder) -> TimeRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimeRepository {
        return SystemTimeRepository()
    }

}
