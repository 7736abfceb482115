package personalization.di

import app.orderreview.DisposableHolder
import app.orderreview.OrderReviewDisposables
import app.orderreview.OrderReviewParams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonalizationFactoryDefinition : Function2<Scope, ParametersHolder, DisposableHolder> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DisposableHolder {
        parametersHolder.component1<OrderReviewParams>()
        // The module registers this as a factory, so every resolution returns a new
        // OrderReviewDisposables.
        return OrderReviewDisposables()
    }
}
