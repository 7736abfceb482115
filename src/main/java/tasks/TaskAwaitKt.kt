/*
 * Suspends until a Play Services Task finishes, then returns its result or throws its failure or a
 * CancellationException.
 */
package tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
    return when {
        // An exception is checked before cancellation, in the same order that
        // TaskContinuationListener uses.
        this.isComplete -> {
            val e = this.exception
            when {
                e == null -> {
                    return when {
                        this.isCanceled -> throw CancellationException("Task $this was cancelled normally.")
                        else -> this.result
                    }
                }
                else -> throw e
            }
        }
        else -> suspendCancellableCoroutine { cont ->
            addOnCompleteListener(DirectExecutor, TaskContinuationListener(cont))
        }
    }
}
