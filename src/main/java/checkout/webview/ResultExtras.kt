package checkout.webview

/**
 * Extras of the login result that the checkout web view asked for; SERVICE_WEBVIEW_ID is the id the
 * login screen hands back as "ID_SERVICE_LABEL".
 */
object ResultExtras {
    const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
    const val CPF = "CPF"
    const val ID = "ID"
    const val TOKEN = "TOKEN"
    const val SERVICE_WEBVIEW_ID = "ID_SERVICE_LABEL"
}
