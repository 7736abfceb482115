/*
 * Declares a suspending call that reads the stored session info.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.domain.belvarel.SessionInfoDomain

interface GetSessionInfoUseCase{
    suspend operator fun invoke(): SessionInfoDomain
}
