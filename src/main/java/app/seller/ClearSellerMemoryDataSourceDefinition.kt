/*
 * Koin definition that builds ClearSellerMemoryDataSourceUseCaseImpl, resolving its one
 * constructor dependency from the scope and ignoring the passed parameters.
 */
package app.seller

import br.com.talbetra.sellerpage.usecase.ClearSellerMemoryDataSourceUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearSellerMemoryDataSourceDefinition :
    Function2<Scope, ParametersHolder, ClearSellerMemoryDataSourceUseCaseImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ) = ClearSellerMemoryDataSourceUseCaseImpl(p1.get())
}
