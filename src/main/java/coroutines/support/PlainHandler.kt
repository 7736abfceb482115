/*
 * A job node that passes every invokeOnce call straight to its handler, with no guard against
 * repeats.
 */
package coroutines.support

  internal class PlainHandler(val handler: (Throwable?) -> Unit) : JobNode() {
    override fun invokeOnce(e: Throwable?) = handler.invoke(e)
    override fun isOnce() = false
}
