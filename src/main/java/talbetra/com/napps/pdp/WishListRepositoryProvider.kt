/*
 * Returns WishListRepository from the Koin scope attached to the given component, resolving it
 * again on every invocation.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import br.com.talbetra.wishlist.WishListRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WishListRepositoryProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<WishListRepository> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): WishListRepository {
    // The lookup uses no qualifier and no parameters, so the unqualified WishListRepository
    // definition is returned; Koin throws if no such definition is found.
    return callbacks.getKoinScope().get(WishListRepository::class, null, null)
  }
}
