/*
 * Contract for picking the first stamp of a given type from a list.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.productlist.model.Stamp

interface GetFirstValidStampForTypeUseCase {
    fun execute(
        stamps: List<Stamp>,
        type: String
    ): Stamp
}
