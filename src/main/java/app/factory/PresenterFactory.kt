package app.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Koin parameters for a presenter whose definition takes its view: the owner (activity or
 * fragment) that asks for it. The id tells the asking call sites apart.
 */
class PresenterFactory(private val owner: Any, private val id: Int) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = parametersOf(owner)
}
