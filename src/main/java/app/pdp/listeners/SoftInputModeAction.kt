package app.pdp.listeners

import android.view.WindowManager
import functions.Action
import talbetra.com.napps.pdp.ProductDetailActivity

/**
 * Keeps the soft keyboard hidden whenever this activity's window takes focus.
 */
internal class SoftInputModeAction(private val activity: ProductDetailActivity): Action {
    override fun call() {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}
