/*
 * Single-method contract whose execute returns a Boolean; AccessTokenLoggedInCheck implements it.
 */
package app.session.checks

interface LoggedInCheck {

    fun execute(): Boolean

}
