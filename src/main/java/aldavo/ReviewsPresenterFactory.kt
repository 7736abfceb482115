/*
 * Koin definition that builds a LanleRoPresenterImpl from a caller-supplied LanleRoView plus two
 * dependencies resolved from the scope.
 */
package aldavo

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import lanlero.LanleRoPresenterImpl
import lanlero.LanleRoView

val ReviewsPresenterFactory: Scope.(ParametersHolder) -> LanleRoPresenterImpl =
    { (view: LanleRoView) ->
        LanleRoPresenterImpl(
            view, get(), get())
    }
