package app.koin3

import kotlin.jvm.internal.Lambda
import app.pdp.listeners.ProductDetailPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnSiteDefinition :
    Function2<Scope, ParametersHolder, ProductDetailPresenter>,
    Lambda<ProductDetailPresenter>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder): ProductDetailPresenter =
        scope.run {
            ProductDetailPresenter(
                restClient = get(),
                view = params.component1(),
                kpiRepository = get(),
                toggleRepository = get(),
                skuPathResolver = get(),
                imageUrlResolver = get(),
                parentFilter = get(),
                simpleFilter = get(),
                productFilter = get(),
                desiredPath = get(),
                personalizationFilter = get(),
                offerOnSiteFlagUseCase = get(),
                schedulerStrategies = get(),
                getCustomContentUseCase = get(),
                getAdsVisibilityRatio = get(),
                getOnSiteConfigUseCase = get(),
                setOnSiteAlreadyAnimatedUseCase = get(),
                analytics = get(),
                lorneRelAnalytics = get(),
                carouselBinder = get(),
                createBelvaTiaUseCase = get(),
                metricMonitor = get()
            )
        }

    companion object {

        @JvmField
        val INSTANCE = OnSiteDefinition()
    }
}
