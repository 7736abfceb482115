/*
 * Supplies a Koin definition that builds the product-list repository on top of ServicesRetrofit,
 * which appModule registers as a singleton.
 */
package talbetra.com.napps.core

import br.com.talbetra.productlist.repository.ProductLstRepository
import br.com.talbetra.productlist.repository.ProductLstRepositoryImpl
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation creates a new repository, and the parameters holder is unused.
 */
internal val ProductLstRepositoryDefinition: (Scope, ParametersHolder) -> ProductLstRepository =
  { parameterScope: Scope, _: ParametersHolder ->
    ProductLstRepositoryImpl(parameterScope.get<ServicesRetrofit>())
  }
