package br.com.talbetra.weltalor.presentation.presenter

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/** Dispatches r8-merged lambda-class [io.reactivex.SingleTransformer] implementations. */
class SingleFunctionDispatcher(
    val function: Function1<Any?, Any?>,
    val kind: Int,
) : SingleTransformer<Any?, Any?> {
    override fun apply(upstream: Single<Any?>): SingleSource<Any?> {
        @Suppress("UNCHECKED_CAST")
        val result = when (kind) {
            // Every kind applies the function to upstream (0 to 3 were the merged scheduler
            // lambdas of WeltaLorPresenter, BravoVelPresenter, BravoVelTutorialPresenter and
            // VirtualDressingRoomRemoteDataSourceImpl, which did the same).
            0 -> function.invoke(upstream)
            1 -> function.invoke(upstream)
            2 -> function.invoke(upstream)
            3 -> function.invoke(upstream)
            else -> function.invoke(upstream)
        }
        // Only the type argument is unchecked. A result that is not a SingleSource still throws
        // ClassCastException here.
        return result as SingleSource<Any?>
    }
}
