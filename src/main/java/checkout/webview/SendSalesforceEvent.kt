/*
 * Splits a SalesForceData into its first two components and forwards them to
 * SalesforceAnalytics.send; one stateless singleton serves every caller.
 */
package checkout.webview

import com.example.feature_webview.services.model.SalesForceData
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics

internal object SendSalesforceEvent : Function1<SalesForceData, Unit> {
   override operator fun invoke(data: SalesForceData) {
      val (e, p) = data
      SalesforceAnalytics.send(e, p)
   }
}
