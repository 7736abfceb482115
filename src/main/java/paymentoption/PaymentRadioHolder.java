package paymentoption;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A payment method row of the payment card that is only a radio button (its payment_radio_button).
 */
public class PaymentRadioHolder extends LinearLayout {

    public PaymentRadioHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
