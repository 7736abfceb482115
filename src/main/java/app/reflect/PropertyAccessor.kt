package app.reflect

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * A basic property accesser that gets its value by from its [accessor]
 */
interface PropertyAccessor<T, V> : KProperty<V>, (T) -> V {
    /**
     * The getter/accessor
     */
    fun accessor(): Getter<T, V>

    /**
     * Same as KProperty.Getter<V> but with nothing attached to it
     */
    interface Getter<T, V> : KFunction<V>, (T) -> V
}
