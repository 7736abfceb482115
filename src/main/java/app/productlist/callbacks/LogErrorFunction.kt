package app.productlist.callbacks

import ts.a_2

/**
 * Adapts error logging to a (Throwable) -> Unit function value.
 */
object LogErrorFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        a_2.c.e(p1)
    }
}
