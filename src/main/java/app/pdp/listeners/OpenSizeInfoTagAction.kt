/*
 * Adds a size info tag to the questions-and-answers module, and the tag runs OpenTableSizeAction
 * for this activity.
 */
package app.pdp.listeners

import talbetra.com.napps.pdp.ProductDetailActivity

class OpenSizeInfoTagAction(val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.questionsAnswersModuleView.addSizeInfoTag(OpenTableSizeAction(activity))
    }
}
