/*
 * Wraps the featured view as the sole Koin injection parameter for presenter resolution.
 */
package torranix.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class PresenterProvider constructor(private val featuredView: FeaturedCategoriesView) :
    () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return parametersOf(featuredView)
    }

}
