/*
 * Rewrites a source so that it runs under WorkManager's ConstraintTrackingWorker when its j.d or
 * j.e flag is set. The replaced c value is kept in the input data under the
 * ConstraintTrackingWorker class-name key, and every other field is copied unchanged.
 */
package app.work

import androidx.work.Data
import androidx.work.impl.workers.ConstraintTrackingWorker
import s2.s_2

object ConstraintWorkSpecMapper {

    @JvmStatic
    fun wrapForConstraintTracking(source: s_2): s_2 {
        // The name check stops an already wrapped source from being wrapped a second time.
        return if (
            source.c != ConstraintTrackingWorker::class.java.name &&
            (source.j.d || source.j.e)
        ) {
            val args = Data.Builder().run {
                // Copies every entry of source.e first, so the putString below overwrites any
                // class-name key already present.
                putAll(source.e)
                putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", source.c)
                build()
            }

            // Only the third argument (c) and the fifth (input data) differ from source.
            s_2(
                source.a,
                source.b,
                ConstraintTrackingWorker::class.java.name,
                source.d,
                args,
                source.f,
                source.g_3,
                source.h,
                source.i,
                source.j,
                source.k_2,
                source.l,
                source.m,
                source.n,
                source.o,
                source.p,
                source.q,
                source.r_3,
                source.s,
                source.t
            )
        } else {
            // Sources that need no wrapping are returned as the same instance, not as a copy.
            source
        }
    }

}
