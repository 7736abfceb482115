/*
 * Contract for storing an app version code.
 */
package br.com.talbetra.weltalor.domain.usecase

import io.reactivex.Completable

interface SaveVersionCodeUseCase {
    fun execute(versionCode: Int): Completable
}
