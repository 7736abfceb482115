/*
 * Returns the refresh interval directly from the BelvaRel repository, with no default value,
 * conversion or caching.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.repository.belvarel.BelvaRelRepository

class GetRefreshSessionInSecondsUseCaseImpl(private val repository: BelvaRelRepository):GetRefreshSessionInSecondsUseCase{
    override suspend operator fun invoke(): Long{
        return repository.getRefreshSessionInSeconds()
    }
}
