/*
 * Builds the shipping repository, which ShippingModules binds as single, so this runs once per
 * container.
 */
package shipping.di

import android.content.Context
import br.com.talbetra.shipping.repository.ShippingRepository
import br.com.talbetra.shipping.repository.ShippingRepositoryImp
import java.util.Calendar
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
* Resolved from the scope:
* - 1: [Context]
* - 2: [ServicesRetrofit]
* */
object ShippingRepositoryDefinition : (Scope, ParametersHolder) -> ShippingRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShippingRepository =
        ShippingRepositoryImp(
            scope.get<Context>(),
            scope.get<ServicesRetrofit>(),
            Calendar.getInstance()
        )
}
