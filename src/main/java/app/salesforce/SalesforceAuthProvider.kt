package app.salesforce

import android.content.Context
import app.config.ApiConfig
import com.shoestock.R
import talbetra.com.napps.model.database.Prefs_

/**
 * The Salesforce API's address (the marketing_cloud_server_url setting) and the stored access
 * token that authorizes its calls.
 */
class SalesforceAuthProvider(private val context: Context) : ApiConfig {

    override val authorization: String
        get() = Prefs_(context).salesforceAccessToken().getOr("")

    override val baseUrl: String
        get() = context.getString(R.string.marketing_cloud_server_url)
}
