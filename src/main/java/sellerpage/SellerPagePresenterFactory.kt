/*
 * Koin definition for SellerPagePresenter: the view comes from the first injection parameter, so
 * callers must pass a SellerPageView when requesting the presenter, while the repository, location
 * source, analytics check and schedulers come from the scope.
 */
package sellerpage

import br.com.talbetra.analytics.domain.IsCanSendDataAnalytics
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.sellerpage.data.SellerPageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SellerPagePresenterFactory : Function2<Scope, ParametersHolder, SellerPagePresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SellerPagePresenter {
        val (view: SellerPageView) = params
        return SellerPagePresenter(view, scope.get<SellerPageRepository>(), scope.get<SellerPageLocationSource>(), scope.get<IsCanSendDataAnalytics>(), scope.get<SchedulerStrategies>())
    }
}
