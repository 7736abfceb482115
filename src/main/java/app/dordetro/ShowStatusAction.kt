/*
 * Forwards each add-to-cart result to the presenter's view. It serves as handleResponse's
 * doOnNext, so it runs once per emitted result.
 */
package app.dordetro

import kotlin.jvm.internal.Lambda
import productlist.dordetro.AddToCartResult

class ShowStatusAction(
        val context: DordeTroPresenter): Lambda<Unit>(1), (AddToCartResult) -> Unit {
    override fun invoke(p1: AddToCartResult) {
        context.view.showStatus(p1)
    }
}
