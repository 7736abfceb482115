/*
 * Looks up the WeltaLor Presenter in the component's Koin scope whenever invoked, passing through
 * the caller's parameter supplier.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import br.com.talbetra.weltalor.presentation.ui.WeltaLorContract
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WeltaLorPresenterProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, private val function: Function0<ParametersHolder>?) : Function0<WeltaLorContract.Presenter> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): WeltaLorContract.Presenter {
    // Koin calls the stored supplier while building the presenter, so the values it returns reach
    // the definition; if the supplier is null, resolution runs without parameters.
    return callbacks.getKoinScope().get(WeltaLorContract.Presenter::class, null, function)
  }
}
