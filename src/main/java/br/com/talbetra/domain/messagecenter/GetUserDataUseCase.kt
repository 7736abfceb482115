/*
 * Declares a suspending use case that returns user data for the message center.
 */
package br.com.talbetra.domain.messagecenter

import br.com.talbetra.model.domain.messagecenter.UserDataDomain

interface GetUserDataUseCase {
    suspend operator fun invoke(): UserDataDomain
}
