/*
 * RxJava Function that maps the payment status response to a CheckPaymentStatus.
 */
package paymentstatusmapper

import io.reactivex.functions.Function
import java.text.SimpleDateFormat
import java.util.Locale
import talbetra.com.napps.myorders.orderdetail.checkpayment.CheckPaymentStatus
import talbetra.com.napps.network.api.model.response.CheckPaymentStatusResponse

/**
 * Missing values read as not allowed and no tries; a missing or unreadable last request date as -1.
 */
object CheckPaymentStatusMapper : Function<CheckPaymentStatusResponse, CheckPaymentStatus> {
    override fun apply(response: CheckPaymentStatusResponse): CheckPaymentStatus {
        val lastRequest = response.lastChangePaymentRequest
        val millis = if (lastRequest.isNullOrEmpty()) -1L else try {
            // The date is read in the default time zone. parse stops after the seconds and ignores
            // any trailing text, so a fraction or offset is dropped, while a value without seconds
            // fails and gives -1.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(lastRequest)?.time ?: -1L
        } catch (e: java.text.ParseException) {
            -1L
        }
        return CheckPaymentStatus(response.allowChangePayment ?: false, millis, response.numberOfTries ?: 0)
    }
}
