/*
 * Bridges Task completion to a suspended coroutine, resuming it with the task's result or
 * exception, or cancelling it.
 */
package tasks

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnCompleteListener

internal class TaskContinuationListener<TResult>(
    val continuation: CancellableContinuation<TResult>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // The exception is checked first, so a failed task resumes with it even if cancellation is
        // also reported.
        val e = task.exception
        when {
            e == null -> {
                if (task.isCanceled) {
                    // No cause is given, so the coroutine sees a plain cancellation.
                    continuation.cancel(null)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    continuation.resume(task.result as TResult)
                }
            }
            else -> {
                continuation.resumeWithException(e)
            }
        }
    }

}
