package login

/**
 * Reports that the login screen was shown.
 */
interface LoginViewEventSource {
    fun sendLoginEvent()
}
