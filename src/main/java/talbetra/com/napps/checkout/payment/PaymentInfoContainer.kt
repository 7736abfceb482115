/*
 * Inflates container_payment_info into this RelativeLayout and exposes its payment info list and
 * change-payment label, which clearPaymentInfo hides and empties.
 */
package talbetra.com.napps.checkout.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout

import br.com.talbetra.ui.hide
import br.com.talbetra.ui.custom.customview.NStyleTextView

import com.shoestock.R

class PaymentInfoContainer(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

  /**
   * Both lateinit fields are assigned in init straight after inflation, so they are ready once
   * construction ends.
   */
  lateinit var paymentInfoContainer: LinearLayout

  lateinit var changePayment: NStyleTextView

  init {
    RelativeLayout.inflate(context, R.layout.container_payment_info, this)

    paymentInfoContainer = findViewById(R.id.payment_info_container)
    changePayment = findViewById(R.id.change_payment)
  }

  fun clearPaymentInfo() {
    changePayment.hide()
    paymentInfoContainer.removeAllViews()
  }
}
