/*
 * Koin definition that builds an AnalyticsEventHandler as the WebViewEventHandler from the logger
 * and FeatureFlags. FeatureFlags is the type that BelvaRelDefinition returns.
 */
package app.di6

import app.callback2.WebViewEventHandler
import app.callback2.AnalyticsEventHandler
import app.webview.analytics.FeatureFlags
import br.com.talbetra.feature_logger.logger.LoggerWrap
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object LoggerDefinition : Function2<Scope,ParametersHolder, WebViewEventHandler> {
    override fun invoke(scope: Scope, nul: ParametersHolder): WebViewEventHandler {
        val wrap = scope.get<LoggerWrap>()
        val featureFlags = scope.get<FeatureFlags>()
        return AnalyticsEventHandler(featureFlags, wrap)
    }
}
