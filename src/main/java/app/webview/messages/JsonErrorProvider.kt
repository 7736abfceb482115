/*
 * Contract for objects that return an error payload as a JSON string.
 */
package app.webview.messages

interface JsonErrorProvider {
    fun getErrorJson(): String
}
