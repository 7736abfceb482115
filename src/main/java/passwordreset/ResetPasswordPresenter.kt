/*
 * Resets a password from an emailed code and two password entries.
 */
package passwordreset

interface ResetPasswordPresenter {

    fun resetPassword(codeMail: String, newPassword: String, confirmationPassword: String)
}
