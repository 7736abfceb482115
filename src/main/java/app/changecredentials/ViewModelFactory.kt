package app.changecredentials

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Koin parameters for a screen's handler whose definition takes the screen as its view: the owner
 * (activity or fragment) that asks for it. The id tells the asking call sites apart.
 */
class ViewModelFactory(private val owner: Any, private val id: Int) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = parametersOf(owner)
}
