/*
 * Returns the NextJobSchedulerIdTask result, run inside one database transaction.
 */
package app.work

import androidx.work.impl.WorkDatabase

class IdGenerator(val workDatabase: WorkDatabase) {
    fun nextIdInRange(min: Int, max: Int): Int =
        workDatabase.runInTransaction(NextJobSchedulerIdTask(this, min, max))!!.toInt()
}
