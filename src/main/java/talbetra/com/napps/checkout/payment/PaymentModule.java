package talbetra.com.napps.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import checkout.PaymentMethodHandler;
import talbetra.com.napps.model.api.RestClient;

/**
 * The checkout's payment card: the list of payment options and the handler of the chosen
 * method. The generated subclass inflates the layout and binds the views.
 */
public class PaymentModule extends RelativeLayout {

    public RestClient restClient;
    public RestClient apiClient;
    public PaymentMethodHandler paymentMethodHandler;
    public LinearLayout paymentOptions;

    public PaymentModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
