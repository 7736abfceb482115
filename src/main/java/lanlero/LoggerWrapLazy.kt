package lanlero

import br.com.talbetra.feature_logger.logger.LoggerWrap
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the logger from the given component's scope; qualifier and parameters are not used.
class LoggerWrapLazy(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : Function0<LoggerWrap> {
    /**
     * Nothing is resolved until invoked, so a missing LoggerWrap registration fails at the first
     * call.
     */
    override operator fun invoke(): LoggerWrap = component.get()
}
