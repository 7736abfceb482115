/*
 * Returns ImageUtils from the Koin scope attached to the given component, resolving it again on
 * every call.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import talbetra.com.napps.utils.ImageUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ImageUtilsProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<ImageUtils> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ImageUtils {
    // The lookup uses no qualifier or parameters, so only the default ImageUtils definition can be
    // returned; a missing definition makes Koin throw.
    return callbacks.getKoinScope().get(ImageUtils::class, null, null)
  }
}
