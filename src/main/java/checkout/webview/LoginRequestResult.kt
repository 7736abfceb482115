package checkout.webview

/**
 * The answer to a web view "requestCredentials" request.
 */
data class LoginRequestResult(
    val loginSuccess: String,
    val cpf: String,
    val token: String,
    val id: String
)
