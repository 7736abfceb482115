/*
 * Serves as a search callback that loads the given text as a page in the activity's bound web
 * view.
 */
package app.evvofen

import talbetra.com.napps.evvofen.EvvoFenActivity

internal class EvvoFenSearchHandler(
    private val activity: EvvoFenActivity
) : (String) -> Unit {
    override fun invoke(searchText: String) {
        activity.binding.webView.loadPage(searchText)
    }
}
