/*
 * Contract for turning a version's expiration interval into an absolute timestamp.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion

interface CreateExpirationDateUseCase {
    fun execute(version: WeltaLorVersion): Long
}
