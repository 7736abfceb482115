/*
 * Contract that decides whether a user identifier string is acceptable.
 */
package app.forgotpassword

interface UserIdentifierValidator {
    fun execute(user: String): Boolean
}
