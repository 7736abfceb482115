/*
 * Resolves UserRepository from the Koin scope tied to the given Android component, on each
 * invocation.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import br.com.talbetra.user.UserRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserRepositoryProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<UserRepository> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): UserRepository {
    // With no qualifier and no parameters in the lookup, the unqualified UserRepository definition
    // is used, and Koin throws if it is missing.
    return callbacks.getKoinScope().get(UserRepository::class, null, null)
  }
}
