/*
 * Resolves a NewsFeedPresenter from the given Koin component on each call.
 */
package app.newsfeed.web

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ResolvePresenter(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    private val factory: ParametersDefinition?
) : Function0<Any> {
    /**
     * When the factory is non-null, it supplies the parameters Koin passes to the presenter's
     * definition.
     */
    override fun invoke(): Any =
        component.get<NewsFeedPresenter>(null, factory)
}
