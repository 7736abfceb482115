/*
 * RxJava completion action that sets the activity window's soft-input mode to 3.
 */
package app.buybox2

import rx.functions.Action0

class SoftInputModeRunnable(private val activity: ProductOffersActivity) : Action0 {
    override fun call() {
        activity.window.setSoftInputMode(3)
    }
}
