/*
 * Koin factory definition that builds a ReviewsDetailPresenterImpl for each request. The view
 * comes from the injection parameters, and the mapper and toggle repository are resolved from the
 * scope.
 */
package app.modules

import telneto.TelneToMapperContract
import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import productreviews.ReviewsDetailPresenter
import productreviews.ReviewsDetailPresenterImpl
import productreviews.ReviewsDetailView

internal object BannerFactoryDefinition : Function2<Scope, ParametersHolder, ReviewsDetailPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReviewsDetailPresenter {
        // component1 reads the first injection parameter, so a caller resolving
        // ReviewsDetailPresenter must pass a ReviewsDetailView first.
        return ReviewsDetailPresenterImpl(
            p2.component1<ReviewsDetailView>(),
            p1.get(TelneToMapperContract::class, null, null),
            p1.get(ToggleRepository::class, null, null)
        )
    }
}
