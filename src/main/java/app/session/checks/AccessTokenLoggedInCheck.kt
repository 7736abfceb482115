/*
 * Reports the user as logged in whenever the repository holds a non-empty access token.
 */
package app.session.checks

import br.com.talbetra.user.UserRepository

class AccessTokenLoggedInCheck(
    private val userRepository: UserRepository
) : LoggedInCheck {

    override fun execute(): Boolean {
        val hasToken = userRepository.accessToken.isNotEmpty()

        return hasToken
    }
}
