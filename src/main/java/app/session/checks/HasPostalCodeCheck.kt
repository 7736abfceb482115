/*
 * Single-method contract whose execute returns a Boolean; PostalCodeSavedCheck implements it.
 */
package app.session.checks

interface HasPostalCodeCheck {

    fun execute(): Boolean

}
