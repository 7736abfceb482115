/*
 * Callback that sets the captured search term on a DispatchSearch payload, overwriting any term
 * already there.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.model.DispatchSearch

internal class FaSearchDispatchAction(private val term: String): (DispatchSearch) -> Unit {
    override fun invoke(dispatch: DispatchSearch) {
        dispatch.term = term
    }
}
