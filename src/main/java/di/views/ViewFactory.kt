/*
 * Builds a ViewPresenter around the first Koin resolve parameter, taken as a View.
 */
package di.views

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewFactory : Function2<Scope, ParametersHolder, Presenter> {
  override fun invoke(scope: Scope, params: ParametersHolder): Presenter {
    return ViewPresenter(params.component1<View>())
  }
}
