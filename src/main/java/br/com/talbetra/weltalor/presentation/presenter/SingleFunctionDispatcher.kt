package br.com.talbetra.weltalor.presentation.presenter

import br.com.talbetra.bravovel.BravoVelPresenter
import br.com.talbetra.bravovel.BravoVelTutorialPresenter
import br.com.talbetra.virtualdressingroom.repository.remote.VirtualDressingRoomRemoteDataSourceImpl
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
            // Kinds 0 to 3 pass the function and upstream to a static helper. Any other kind
            // applies the function to upstream directly.
            0 -> WeltaLorPresenter.composeLocalDataSingle(function, upstream)
            1 -> BravoVelPresenter.toSingleSource(function, upstream)
            2 -> BravoVelTutorialPresenter.applySchedulerStrategies(function, upstream)
            3 -> VirtualDressingRoomRemoteDataSourceImpl.applyExistForProductScheduler(function, upstream)
            else -> function.invoke(upstream)
        }
        // Only the type argument is unchecked. A result that is not a SingleSource still throws
        // ClassCastException here.
        return result as SingleSource<Any?>
    }
}
