/*
 * Lists the callbacks the presenter uses to show the consent state and to move past the welcome
 * screen.
 */
package obmevo

interface WelcomeView {
    fun showConsentGranted()
    fun showConsentDenied()
    fun showConsentDismissed()
    fun navigateNext()
}
