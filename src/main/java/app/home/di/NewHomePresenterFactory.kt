/*
 * Koin definition that builds a NewHomePresenter for the view supplied at lookup. It combines the
 * Android context, a Prefs_ instance and six services resolved from the scope.
 */
package app.home.di

import android.content.Context
import br.com.talbetra.analytics.performance.MetricMonitor
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.home.GetHomeStructureUseCase
import br.com.talbetra.domain.home.IsCampaignOwnerUseCase
import br.com.talbetra.home.analytics.belvarel.HomeBelvaRel
import br.com.talbetra.home.presenter.NewHomeContract
import talbetra.com.napps.model.database.Prefs_
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.home.presenter.NewHomePresenter
import app.recommendation.RecommendationRepository

object NewHomePresenterFactory : Function2<Scope, ParametersHolder, NewHomePresenter> {
	override fun invoke(scope: Scope, params: ParametersHolder): NewHomePresenter {
		// The view is passed as the first definition parameter
		val view: NewHomeContract.View = params.component1()
		// A new Prefs_ is built on each call from the Context binding in the scope.
		val prefs = Prefs_(scope.get<Context>())
		// Arguments are positional and must match NewHomePresenter's constructor order.
		// HomeBelvaRel resolves to the single registered in HomeModules.
		return NewHomePresenter(
			scope.androidContext(),
			prefs,
			view,
			scope.get<GetHomeStructureUseCase>(),
			scope.get<IsCampaignOwnerUseCase>(),
			scope.get<HomeBelvaRel>(),
			scope.get<RecommendationRepository>(),
			scope.get<MetricMonitor>(),
			scope.get<SchedulerStrategies>()
		)
	}
}
