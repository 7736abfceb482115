/*
 * Koin definition that builds a new DefaultSellerPageLocationSource from the
 * SellerPageLocationConfig registered in the scope; the injection parameters are ignored.
 */
package sellerpage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannerPresenterFactory : Function2<Scope, ParametersHolder, SellerPageLocationSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): SellerPageLocationSource {
        return DefaultSellerPageLocationSource(scope.get<SellerPageLocationConfig>())
    }
}
