package errors

import android.content.Context
import talbetra.com.napps.core.BaseAnalytics_

/**
 * Records a rejected "tell me when available" request for the product, the counterpart of the
 * "avise_Valido" tap sent on success.
 */
object TellMeErrorReporter {
    @JvmStatic
    fun report(context: Context, productName: String?) {
        BaseAnalytics_.getInstance_(context).sendTap("App - Produto", "avise_Invalido$productName")
    }
}
