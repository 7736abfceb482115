/*
 * Accessor for UserRepository shaped as a function; the repository is looked up anew on every
 * call, so nothing is resolved when the provider is constructed.
 */
package app.di.providers

import br.com.talbetra.user.UserRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in covers the scopeRegistry access used for the root-scope fallback.
 */
@OptIn(KoinInternalApi::class)
class UserRepositoryProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : () -> UserRepository by {
    // Components with their own scope resolve there, all others from the root scope
    (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
        .get<UserRepository>(UserRepository::class, null, null) }
