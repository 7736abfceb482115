/*
 * Resolves a LoggerWrap from Koin each time it is invoked, with no qualifier and no parameters.
 */
package app.webview2

import br.com.talbetra.feature_logger.logger.LoggerWrap
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

class LoggerWrapLazyProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    function: () -> Any
) : () -> LoggerWrap {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LoggerWrap {
        // A KoinScopeComponent resolves from its own scope so scoped definitions are found; any
        // other component uses the global root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<LoggerWrap>(LoggerWrap::class, null, null)
    }
}
