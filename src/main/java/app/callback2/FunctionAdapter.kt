/*
 * Adapts one lambda to the RxJava, Play Services and Salesforce SDK callback interfaces, and every
 * override passes its argument to that lambda. test casts the lambda's result to Boolean, so any
 * other result throws ClassCastException.
 */
package app.callback2

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig

class FunctionAdapter(private val function: (response: Any) -> Any, private val kind: Int) :
    Predicate<Any>,
    Consumer<Any>,
    SFMCSdkReadyListener,
    Function<Any, Any>,
    OnSuccessListener<Any>

{

    override fun test(t: Any): Boolean = function(t) as Boolean

    override fun onSuccess(o: Any) {
        function(o)
    }

    override fun ready(sdk: SFMCSdk) {
        // A kind of 2 sets up the inbox manager, and every other value requests the analytics
        // manager.
        when(kind) {
            2 -> SalesForceConfig.initInboxManagerOnSdk({ function(it) }, sdk)
            else -> SalesForceConfig.requestAnalyticsManagerOnSdk({ function(it) }, sdk)
        }
    }

    override fun apply(t: Any): Any =  function(t)

    override fun accept(t: Any) {
        function(t)
    }
}
