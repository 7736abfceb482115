package lanlero

import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the repository from the given component's scope; qualifier and parameters are not used.
class ToggleRepositoryLazy(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : Function0<ToggleRepository> {
    /**
     * Each invoke performs a new lookup, and a missing ToggleRepository registration throws at
     * that call.
     */
    override operator fun invoke(): ToggleRepository = component.get()
}
