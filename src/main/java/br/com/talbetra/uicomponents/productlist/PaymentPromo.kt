/*
 * Closed set of payment promotion cases, each both Parcelable and Serializable, so it can be
 * written to a Parcel or serialized. Only CreditCard carries data, its installment count.
 */
package br.com.talbetra.uicomponents.productlist

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

// Variantes de Promoção de pagamento
sealed class PaymentPromo : Parcelable {
    @Parcelize
    data class CreditCard(val installmentNumber: Int) : PaymentPromo(), Serializable

    @Parcelize
    object OnCash : PaymentPromo(), Serializable

    @Parcelize
    object BillingSlip : PaymentPromo(), Serializable

    @Parcelize
    object Pix : PaymentPromo(), Serializable

    @Parcelize
    object Unknown : PaymentPromo(), Serializable
}
