/*
 * Supplies VirtualDressingRoomManager by resolving it from the Koin scope of the given component
 * each time the function is called.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VirtualDressingRoomManagerProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<VirtualDressingRoomManager> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): VirtualDressingRoomManager {
    // The lookup gives no qualifier and no parameters, so whether callers share one manager
    // depends on that definition's scope; Koin throws if no definition exists.
    return callbacks.getKoinScope().get(VirtualDressingRoomManager::class, null, null)
  }
}
