/*
 * A job node whose handler runs at most once, even when invokeOnce is called repeatedly or from
 * several threads.
 */
package coroutines.support

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

  internal class OnceHandler(val handler: (Throwable?) -> Unit) : JobNode() {

    @Volatile
    private var _invoked = 0 // 0 - not invoked, 1 -- invoked

    override fun invokeOnce(e: Throwable?) {
        // operation on volatile field
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) handler.invoke(e) // only once
    }

    override fun isOnce(): Boolean = true

    companion object {
        /**
         * The updater finds the field by name and needs it to stay a volatile Int, or class
         * initialization fails.
         */
        @JvmField
        val INVOKED_UPDATER: AtomicIntegerFieldUpdater<OnceHandler> =
            AtomicIntegerFieldUpdater.newUpdater<OnceHandler>(OnceHandler::class.java, "_invoked")
    }
}
