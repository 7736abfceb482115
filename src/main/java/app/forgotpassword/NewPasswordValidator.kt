/*
 * Checks a new password and its confirmation in order (both filled, then equal, then at least six
 * characters), returning false with the first failing rule's string resource, or true with 0.
 */
package app.forgotpassword

import com.shoestock.R

class NewPasswordValidator() : CategoryDataSource {
    override fun execute(newPassword: String, confirmPassword: String) : Pair<Boolean, Int> {
        return if (newPassword.isEmpty() || confirmPassword.isEmpty()) {
            Pair(false, R.string.change_password_email_empty_error)
        } else {
            if (newPassword != confirmPassword) {
                Pair(false, R.string.forgot_my_password_same_value_error)
            } else {
                // Both values are equal by now, so "abc12" fails here and "abc123" passes.
                if (newPassword.length < 6 || confirmPassword.length < 6) {
                    Pair(false, R.string.change_password_short_error)
                } else {
                    Pair(true, 0)
                }
            }

        }
    }
}
