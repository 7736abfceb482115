/*
 * Koin definition that exposes WebViewBelvaRelImpl under the FeatureFlags type, so anything
 * resolving FeatureFlags, including LoggerDefinition in this package, receives this
 * implementation. The parameters holder goes unused.
 */
package app.di6

import app.webview.analytics.FeatureFlags
import app.webview.analytics.WebViewBelvaRelImpl
import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendAddToCartEventUseCase
import br.com.talbetra.domain.belvarel.SendCartViewEventUseCase
import br.com.talbetra.domain.belvarel.SendCustomerAreaViewEventUseCase
import br.com.talbetra.domain.belvarel.SendLandingPageViewEventUseCase
import br.com.talbetra.domain.belvarel.SendOrderEventUseCase
import br.com.talbetra.domain.belvarel.SendShippingCalculationEventUseCase
import br.com.talbetra.domain.belvarel.SendShowcaseViewEventUseCase
import br.com.talbetra.feature_logger.logger.LoggerWrap
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object BelvaRelDefinition : Function2<Scope,ParametersHolder, FeatureFlags> {
    override fun invoke(scope: Scope, nul: ParametersHolder): FeatureFlags {
        // Arguments are passed by position and must follow the constructor's order: the
        // request-body use case, then the seven event senders (add to cart, landing page, order,
        // cart view, customer area, shipping calculation, showcase), then Gson and the logger.
        return WebViewBelvaRelImpl(
                scope.get<GetBodyRequestUseCase>(),
                scope.get<SendAddToCartEventUseCase>(),
                scope.get<SendLandingPageViewEventUseCase>(),
                scope.get<SendOrderEventUseCase>(),
                scope.get<SendCartViewEventUseCase>(),
                scope.get<SendCustomerAreaViewEventUseCase>(),
                scope.get<SendShippingCalculationEventUseCase>(),
                scope.get<SendShowcaseViewEventUseCase>(),
                scope.get<Gson>(),
                scope.get<LoggerWrap>()
        )
    }
}
