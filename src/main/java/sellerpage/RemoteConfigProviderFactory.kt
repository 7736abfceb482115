/*
 * Koin definition that wraps the scope's RemoteConfig in a RemoteSellerPageLocationConfig; the
 * injection parameters are unused, so it only needs RemoteConfig to be registered.
 */
package sellerpage

import br.com.talbetra.remoteconfig.RemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigProviderFactory : Function2<Scope, ParametersHolder, SellerPageLocationConfig> {
    override fun invoke(scope: Scope, params: ParametersHolder): SellerPageLocationConfig {
        return RemoteSellerPageLocationConfig(scope.get<RemoteConfig>())
    }
}
