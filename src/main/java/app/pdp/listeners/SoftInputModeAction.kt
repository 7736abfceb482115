/*
 * Rx Action0 that, when called, makes the activity window keep the soft keyboard hidden, for
 * example on stream completion.
 */
package app.pdp.listeners

import android.view.WindowManager
import rx.functions.Action0
import talbetra.com.napps.pdp.ProductDetailActivity

internal class SoftInputModeAction(private val activity: ProductDetailActivity): Action0 {
    override fun call() {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}
