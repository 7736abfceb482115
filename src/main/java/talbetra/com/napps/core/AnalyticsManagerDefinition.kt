/*
 * Wraps an AnalyticsManager that has already been built as a Koin definition function. Every call
 * returns that same captured instance and ignores both the scope and the parameters.
 */
package talbetra.com.napps.core

import com.salesforce.marketingcloud.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AnalyticsManagerDefinition(
    val analyticsManager: AnalyticsManager) : Function2<Scope, ParametersHolder, AnalyticsManager> {
  override operator fun invoke(parameterScope: Scope, parametersHolder: ParametersHolder): AnalyticsManager {
    return analyticsManager
  }
}
