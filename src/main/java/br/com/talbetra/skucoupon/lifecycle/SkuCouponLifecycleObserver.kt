/*
 * App-wide singleton that watches a registered Lifecycle and forwards pause events to one optional
 * handler. Because the handler slot is shared, the last screen to register receives every callback
 * until removeHandler clears it.
 */
package br.com.talbetra.skucoupon.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

@Suppress("DEPRECATION")
object SkuCouponLifecycleObserver : LifecycleObserver {

    private var handler: SkuCouponLifecycleHandler? = null

    @JvmStatic
    fun registerLifecycle(lifeCycleHandler: Lifecycle) {
        lifeCycleHandler.addObserver(this)
    }

    /**
     * Fires on ON_PAUSE, not ON_DESTROY, so onDestroy runs on each pause; it does nothing when no
     * handler is set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun destroy() {
        handler?.onDestroy()
    }

    fun registerHandler(handler: SkuCouponLifecycleHandler) {
        this.handler = handler
    }

    fun removeHandler() {
        handler = null
    }
}
