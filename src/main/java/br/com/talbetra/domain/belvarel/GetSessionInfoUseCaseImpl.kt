/*
 * Returns the session info in domain form. GetBodyRequestUseCaseImpl maps the same data to request
 * fields.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.domain.belvarel.SessionInfoDomain
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class GetSessionInfoUseCaseImpl(private val repository: BelvaRelRepository): GetSessionInfoUseCase{
    override suspend operator fun invoke(): SessionInfoDomain{
        return repository.getSessionInfo()
    }
}
