/*
 * Declares a suspending call that builds the body sent with events.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BodyRequest

interface GetBodyRequestUseCase{
    suspend operator fun invoke(): BodyRequest
}
