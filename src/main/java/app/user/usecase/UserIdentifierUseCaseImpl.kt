/*
 * Implements GetIdentifierUserUseCase around a UserRepository and declares no body of its own.
 */
package app.user.usecase

import br.com.talbetra.user.UserRepository
import talbetra.com.napps.user.domain.GetIdentifierUserUseCase

class UserIdentifierUseCaseImpl(
    val repository: UserRepository
) : GetIdentifierUserUseCase
