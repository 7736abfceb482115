package app.salesforce

import talbetra.com.napps.model.database.Prefs_

/**
 * Reads the Salesforce access token that the app stores in its preferences.
 */
class SalesforceTokenRepository(private val prefs: Prefs_) {

    fun getToken(): String = prefs.salesforceAccessToken().getOr("")
}
