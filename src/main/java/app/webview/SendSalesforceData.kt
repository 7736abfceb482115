/*
 * Forwards Salesforce data from the web view to SalesforceAnalytics, split into a name and values
 * by destructuring.
 */
package app.webview

import com.example.feature_webview.services.model.SalesForceData
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics

internal object SendSalesforceData : Function1<SalesForceData, Unit>
{
    override fun invoke(data: SalesForceData)
    {
        val (name, values) = data
        SalesforceAnalytics.send(name, values)
    }
}
