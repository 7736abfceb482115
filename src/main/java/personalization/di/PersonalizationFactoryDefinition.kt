package personalization.di

import app.orderreview.DisposableHolder
import talbetra.com.napps.orderreview.OrderReviewActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonalizationFactoryDefinition : Function2<Scope, ParametersHolder, DisposableHolder> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DisposableHolder {
        parametersHolder.component1<OrderReviewActivity>()
        // The module registers this as a factory, so every resolution returns a new
        // DisposableHolder.
        return DisposableHolder()
    }
}
