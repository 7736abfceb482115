/*
 * Contract for fetching the latest version notice as a single RxJava result.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion

import io.reactivex.Single

interface GetRemoteVersionUseCase {
    fun execute(): Single<WeltaLorVersion>
}
