package app.salesforce

import talbetra.com.napps.model.database.Prefs_

/**
 * Holds the preferences the Salesforce access token is kept in; CustomApplication hands it to
 * SalesforceEventRepositoryImpl, which asks it for nothing.
 */
class SalesforceTokenRepository(private val prefs: Prefs_)
