/*
 * Contract for checking a password against its confirmation; returns a pass flag and an Int code.
 */
package app.forgotpassword

interface CategoryDataSource {
    fun execute(newPassword: String, confirmPassword: String) : Pair<Boolean, Int>
}
