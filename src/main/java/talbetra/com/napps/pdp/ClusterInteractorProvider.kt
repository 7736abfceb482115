/*
 * Fetches the cluster Interactor from the component's Koin scope whenever it is invoked, passing
 * along the caller's parameter supplier.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import br.com.talbetra.cluster.presenter.ClusterContract
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ClusterInteractorProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, private val function: Function0<ParametersHolder>?) : Function0<ClusterContract.Interactor> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ClusterContract.Interactor {
    // The stored supplier goes to Koin as is, so the definition gets the values it builds at
    // lookup time; with a null supplier no parameters are given.
    return callbacks.getKoinScope().get(ClusterContract.Interactor::class, null, function)
  }
}
