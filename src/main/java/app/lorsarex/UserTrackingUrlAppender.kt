/*
 * Adds a uuid parameter and then a username parameter to url through UrlUtils, skipping whichever
 * value is empty; with both empty the url comes back unchanged.
 */
package app.lorsarex

import app.util.UrlUtils

class UserTrackingUrlAppender : UrlParamAppender {

    override fun execute(url: String, uuid: String, userName: String): String {
        val uuidParamName = "uuid"
        val usernameParamName = "username"

        var result = url

        if (uuid.isNotEmpty()) {
            result = UrlUtils.setUrlWithParam(result, uuidParamName, uuid)
        }
        if (userName.isNotEmpty()) {
            result = UrlUtils.setUrlWithParam(result, usernameParamName, userName)
        }

        return result
    }

}
