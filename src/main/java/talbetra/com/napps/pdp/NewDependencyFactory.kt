/*
 * Builds a new CustomWebViewFragment on every call, so no instance is shared between callers.
 */
package talbetra.com.napps.pdp

import kotlin.jvm.functions.Function0
import app.webview.CustomWebViewFragment

object NewDependencyFactory : Function0<CustomWebViewFragment> {
  override fun invoke(): CustomWebViewFragment {
    return CustomWebViewFragment()
  }
}
