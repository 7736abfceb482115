/*
 * Screen callbacks the reset-password presenter uses for loading, success and errors.
 */
package passwordreset

interface ResetPasswordView {

    fun showError()

    fun onPasswordReset()

    fun showLoading()

    fun hideLoading()

    fun showPasswordError(stringResId: Int)

    fun showExpiredCode()
}
