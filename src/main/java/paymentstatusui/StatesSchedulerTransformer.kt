package paymentstatusui

import android.content.Context

/**
 * The screen the payment status check reports to.
 */
interface StatesSchedulerTransformer {
    fun getContext(): Context
}
