/*
 * A job that also implements CompletableJob. It passes the parent to O, then caches a
 * hasNoChildren flag derived from J. G returns that cached flag and H always returns true.
 */
package coroutines.support

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.k

internal open class CompletableJobImpl(parent: Job?) : k(true), CompletableJob {
    init {
        O(parent)
    }

    /**
     * Declared after init, so it is computed after O(parent) and never recomputed.
     */
    private val hasNoChildren: Boolean = run {
        findHasNoChildren(J())
    }

    override fun G(): Boolean = hasNoChildren

    override fun H(): Boolean = true

    /**
     * Follows IncompleteJobNode links through each job's J() until a G() is true, which yields
     * true. Any other state yields false, and tailrec keeps long chains off the stack.
     */
    private tailrec fun findHasNoChildren(state: Any?): Boolean = when (state) {
        is IncompleteJobNode -> {
            val list = state.job
            if (list.G()) true else findHasNoChildren(list.J())
        }
        else -> false
    }
}
