/*
 * Supplies a Koin definition that builds the product-list use case from the product-list and
 * wish-list repositories in the calling scope.
 */
package talbetra.com.napps.core

import br.com.talbetra.productlist.repository.ProductLstRepository
import br.com.talbetra.productlist.usecase.GetProductLstUseCase
import br.com.talbetra.productlist.usecase.GetProductLstUseCaseImpl
import br.com.talbetra.wishlist.WishListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Call parameters are ignored, and each invocation builds a fresh instance.
 */
internal val GetProductLstUseCaseDefinition: (Scope, ParametersHolder) -> GetProductLstUseCase =
  { parameterScope: Scope, _: ParametersHolder ->
    GetProductLstUseCaseImpl(
        parameterScope.get<ProductLstRepository>(),
        parameterScope.get<WishListRepository>())
  }
