package br.com.talbetra.cluster.presenter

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
        // Every caseIndex, including negative or out-of-range values, passes the upstream Single
        // directly to function (1 to 3 were the merged scheduler lambdas of WeltaLorPresenter,
        // UpdatePostalCodePresenter and PostalCodeRepositoryImpl, which did the same).
        return when (caseIndex) {
            0 -> function(single) as SingleSource<Any>
            1 -> function(single) as SingleSource<Any>
            2 -> function(single) as SingleSource<Any>
            3 -> function(single) as SingleSource<Any>
            4 -> function(single) as SingleSource<Any>
            5 -> function(single) as SingleSource<Any>
            6 -> function(single) as SingleSource<Any>
            else -> function(single) as SingleSource<Any>
        }
    }
}
