/*
 * Callable that chooses one of three actions from the type code given at construction, casting
 * target to the class that action expects.
 */
package app.work

import app.lottie.i_2
import app.lottie.j0_2
import k7.f5_2
import qa.d_2
import java.util.concurrent.Callable

class CallableTask(
    private val target: Any,
    private val type: Int
) : Callable<Any?> {

    /**
     * A target of the wrong class throws ClassCastException; any type other than 0 or 1 takes the
     * last branch.
     */
    override fun call(): Any? = when (type) {
        0 -> f5_2.b(
            (target as IdGenerator).workDatabase, "next_alarm_manager_id"
        )
        1 -> j0_2(target as i_2)
        else -> {
            val controller = target as d_2
            // Holds the controller's monitor for the whole call; this branch always returns null.
            synchronized(controller) {
                controller.a.get().h(System.currentTimeMillis(), controller.c.get().userAgent)
                null
            }
        }
    }
}
