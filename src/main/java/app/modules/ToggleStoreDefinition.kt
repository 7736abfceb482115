/*
 * Koin definition that ignores both the scope and the parameters and returns a new TelneToMapper;
 * DiModules registers it as a single.
 */
package app.modules

import telneto.TelneToMapper
import telneto.TelneToMapperContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ToggleStoreDefinition : Function2<Scope, ParametersHolder, TelneToMapperContract> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TelneToMapperContract {
        return TelneToMapper()
    }
}
