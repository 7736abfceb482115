/*
 * Resolves the TagsListener from the component's own scope when the component has one, and from
 * Koin's root scope otherwise. It passes the parameter supplier along so the listener can be built
 * from those arguments.
 */
package app.filter.tags

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ComponentGetter(private val component: KoinComponent, qualifier: Qualifier?, private val function: (() -> ParametersHolder)?): Function0<TagsListener> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): TagsListener =
        (if (component is KoinScopeComponent) {
            (component as KoinScopeComponent).scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(TagsListener::class, null, function)

}
