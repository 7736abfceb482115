/*
 * Does the same forwarding as ShowStatusAction, but on handleResponseError's stream, so error
 * responses also reach view.showStatus.
 */
package app.dordetro

import kotlin.jvm.internal.Lambda
import productlist.dordetro.AddToCartResult

class ShowStatusErrorAction(
        val context: DordeTroPresenter): Lambda<Unit>(1), (AddToCartResult) -> Unit {
    override fun invoke(p1: AddToCartResult) {
        context.view.showStatus(p1)
    }
}
