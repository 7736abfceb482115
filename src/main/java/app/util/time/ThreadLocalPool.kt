/*
 * Holds DEFAULT_INDEX, which is zero; loading the object also runs its init block.
 */
package app.util.time

object ThreadLocalPool {
    const val DEFAULT_INDEX = 0

    init {
        Array(4) { ThreadLocal<Any>() }
    }
}
