/*
 * Holds a search term and, when invoked with a FirebaseLogger, sends it through dispatchSearch via
 * a FaSearchDispatchAction.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

internal class FaSearchAction(private val term: String): (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        fa.dispatchSearch(FaSearchDispatchAction(term))
    }
}
