/*
 * Reads the stored counter and returns it when it lies within min..max. Otherwise it returns min,
 * after passing the key and min + 1 to dao.a.
 */
package app.work

import k7.f5_2
import s2.d_2
import java.util.concurrent.Callable

class NextJobSchedulerIdTask(
    private val generator: IdGenerator,
    private val min: Int,
    private val max: Int
) : Callable<Int> {

    override fun call(): Int {
        val db = generator.workDatabase
        var value: Int = f5_2.b(db, "next_job_scheduler_id")
        // Inclusive range: for example, with min 0 and max 100, a stored 150 takes the else branch
        // and value becomes 0.
        if (value in min..max) {
            return value
        } else {
            value = min
        }
        val dao = db.b()
        // Reached only when the value was out of range. For example, with min 0, the key is paired
        // with 1.
        dao.a(d_2("next_job_scheduler_id", (value + 1).toLong()))
        return value
    }
}
