/*
 * Gives static helpers for discount type codes, string joining, null checks and a cached write. It
 * also listens for SDK modules becoming ready and hands the push module to SalesForceConfig.
 */
package br.com.talbetra.analytics

import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.util.Optional
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import kotlin.jvm.internal.Intrinsics
import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig

object AnalyticsHelper : PushModuleReadyListener {
    /**
     * Returns the codes 1 to 4, the same range getDiscountTypeName accepts.
     */
    @JvmStatic
    fun getDiscountTypes(): IntArray = IntArray(4) { it + 1 }

    /**
     * Any code outside 1 to 4 throws NullPointerException instead of returning a name.
     */
    @JvmStatic
    fun getDiscountTypeName(type: Int): String = when (type) {
        1 -> "PERCENT"
        2 -> "FIXED_PRICE"
        3 -> "NOMINAL_PRICE"
        4 -> ""
        else -> throw NullPointerException()
    }

    /**
     * A null value throws at value!! before anything is stored. Otherwise the key is written first
     * and the result is whatever provider.get() returns.
     */
    @JvmStatic
    fun storeAndResume(value: Long?, storage: DeviceCacheManager, key: String, provider: Optional<*>) = storage.setValue(key, value!!).run { provider.get() }

    @JvmStatic
    fun concat(firstStr: String, secondStr: String) = StringBuilder(firstStr).append(secondStr).toString()

    /**
     * Checks four values, each followed by the parameter name reported when it is null.
     */
    @JvmStatic
    fun checkAllNotNull(
        first: String?,
        firstName: String?,
        second: String?,
        secondName: String?,
        third: String?,
        thirdName: String?,
        fourth: String?,
        fourthName: String?
    ) {
        // The checks run in order, so the first null argument ends the call and later values are
        // not checked.
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        Intrinsics.checkNotNullParameter(third, thirdName)
        Intrinsics.checkNotNullParameter(fourth, fourthName)
    }

    /**
     * Other modules only get the interface's default handling.
     */
    override fun ready(mi: ModuleInterface) {
        super.ready(mi)
    }

    /**
     * SalesForceConfig receives the push module so push can be enabled on it.
     */
    override fun ready(pmi: PushModuleInterface) {
        SalesForceConfig.enablePushOnModule(pmi)
    }
}
