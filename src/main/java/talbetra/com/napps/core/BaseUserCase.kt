/*
 * Use case that takes no arguments and returns a value of its covariant type parameter.
 */
package talbetra.com.napps.core

interface BaseUserCase<out T> {
    fun execute(): T
}
