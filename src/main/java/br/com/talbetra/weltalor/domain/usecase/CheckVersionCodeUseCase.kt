/*
 * Contract for telling whether the local and remote version codes differ.
 */
package br.com.talbetra.weltalor.domain.usecase

interface CheckVersionCodeUseCase {
    fun execute(localVersionCode: Int, remoteVersionCode: Int): Boolean
}
