package br.com.talbetra.skucoupon.lifecycle

/**
 * Callback the lifecycle observer invokes when an observed screen pauses.
 */
interface SkuCouponLifecycleHandler {
    fun onDestroy()
}
