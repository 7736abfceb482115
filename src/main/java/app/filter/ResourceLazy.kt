/*
 * Wraps the QuickFilterView as parameters for resolving a dependency that needs it.
 */
package app.filter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ResourceLazy(private val view: QuickFilterView) : Function0<ParametersHolder> {

	override fun invoke(): ParametersHolder =
		parametersOf(view)
}
