/*
 * Resolves InAppUpdateController from the component's Koin scope each time the function is
 * invoked.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.update3.InAppUpdateController

class InAppUpdateControllerProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<InAppUpdateController> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): InAppUpdateController {
    // The lookup passes no qualifier and no parameters, so the result depends only on how that
    // definition is scoped; Koin throws when it is not registered.
    return callbacks.getKoinScope().get(InAppUpdateController::class, null, null)
  }
}
