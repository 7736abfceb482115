/*
 * Implements HasPostalCodeCheck by returning true whenever the repository's current postal code is
 * non-empty.
 */
package app.session.checks

import br.com.talbetra.user.UserRepository

class PostalCodeSavedCheck(
    private val userRepository: UserRepository
) : HasPostalCodeCheck {

    override fun execute(): Boolean {
        return userRepository.currentPostalCode.isNotEmpty()
    }

}
