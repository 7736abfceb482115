/*
 * Creates the add-to-cart repository from the Services and Gson instances in the scope; because it
 * is registered as single, this runs once per Koin container.
 */
package app.di11

import app.cart2.AddToCartRepository
import com.google.gson.Gson
import talbetra.com.napps.model.api.freedom.Services
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryDefinition : Function2<Scope, ParametersHolder, AddToCartRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddToCartRepository =
            AddToCartRepository(scope.get<Services>(null, null), scope.get<Gson>(null, null))
}
