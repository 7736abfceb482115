/*
 * Thrown by validateResult when the payload lacks "uuid"; it carries the rejected pair and sets no
 * message.
 */
package app.webview2

class TokenPairException(val error: Pair<String,String>) : Throwable()
