/*
 * Contract that returns a URL derived from url, uuid and userName.
 */
package app.lorsarex

interface UrlParamAppender {
    fun execute(url: String, uuid: String, userName: String): String
}
