package br.com.talbetra.cluster.presenter

import br.com.talbetra.weltalor.presentation.presenter.WeltaLorPresenter
import br.com.talbetra.postalcode.update.UpdatePostalCodePresenter
import br.com.talbetra.repository.postalcode.PostalCodeRepositoryImpl
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

// Dispatcher class to delegate Single transformations.
// The actual implementation logic is in the enclosed function.
class SingleTransformerDispatcher(
    private val function: (Any?) -> Any?,
    private val caseIndex: Int
) : SingleTransformer<Any, Any> {
    /**
     * The casts check only the raw SingleSource type. A result that is not a SingleSource, or is
     * null, fails at the cast when apply runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(single: Single<Any>): SingleSource<Any> {
        // Only 1 to 3 go through the named classes' helpers. Every other caseIndex, including
        // negative or out-of-range values, passes the upstream Single directly to function.
        return when (caseIndex) {
            0 -> function(single) as SingleSource<Any>
            1 -> WeltaLorPresenter.applySingleTransformer(function, single) as SingleSource<Any>
            2 -> UpdatePostalCodePresenter.applySingleTransformer(function, single) as SingleSource<Any>
            3 -> PostalCodeRepositoryImpl.applySingleTransformer(function, single) as SingleSource<Any>
            4 -> function(single) as SingleSource<Any>
            5 -> function(single) as SingleSource<Any>
            6 -> function(single) as SingleSource<Any>
            else -> function(single) as SingleSource<Any>
        }
    }
}
