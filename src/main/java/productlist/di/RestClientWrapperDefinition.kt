/*
 * Builds NotificationPresenter with its single constructor argument resolved by type from the Koin
 * scope.
 */
package productlist.di

import notificationapi.NotificationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RestClientWrapperDefinition: Scope.(ParametersHolder) -> NotificationPresenter =
    {
        NotificationPresenter(
            get()
        )
    }
