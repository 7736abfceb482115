/*
 * Returns the first stamp with an equal type, or a default Stamp() if none matches.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.productlist.model.Stamp

class GetFirstValidStampForTypeUseCaseImpl : GetFirstValidStampForTypeUseCase {
    override fun execute(stamps: List<Stamp>, type: String) = stamps.firstOrNull {
        it.type == type
    } ?: Stamp()
}
