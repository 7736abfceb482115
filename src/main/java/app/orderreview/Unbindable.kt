/*
 * Contract for objects that have a single unBind teardown method.
 */
package app.orderreview

interface Unbindable {
    fun unBind()
}
