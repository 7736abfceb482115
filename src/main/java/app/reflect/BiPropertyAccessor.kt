package app.reflect

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * A basic property accessor that gets its value by from its [accessor]. Takes 2 receivers
 */
interface BiPropertyAccessor<D, E, V> : KProperty<V>, (D, E) -> V {
    /**
     * The getter/accessor
     */
    fun accessor(): BiGetter<D, E, V>

    /**
     * Same as KProperty.Getter<V> but with nothing attached to it
     */
    interface BiGetter<D, E, V> : KFunction<V>, (D, E) -> V
}
