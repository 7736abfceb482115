package talbetra.com.napps.core

import analytics.microconversion.MicroconversionAnalyticsImpl
import br.com.talbetra.analytics.firebase.FirebaseAnalytics
import talbetra.com.napps.lst.analytics.MicroconversionAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FirebaseAnalytics here is the br.com.talbetra.analytics.firebase type, which appModule does not
 * declare.
 */
internal val MicroconversionAnalyticsDefinition: (Scope, ParametersHolder) -> MicroconversionAnalytics =
  { parameterScope: Scope, _: ParametersHolder ->
    MicroconversionAnalyticsImpl(
        parameterScope.get<FirebaseAnalytics>())
  }
