package lanlero

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the presenter from the given component's scope; the qualifier is not used.
class LanleRoPresenterLazy(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LanleRoPresenter> {
    /**
     * The parameters are forwarded unchanged on every lookup, and a null value passes none to the
     * presenter definition.
     */
    override operator fun invoke(): LanleRoPresenter =
        component.get<LanleRoPresenter>(parameters = parameters)
}
