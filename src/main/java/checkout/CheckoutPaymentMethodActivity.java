package checkout;

import java.util.ArrayList;

import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import cardpayment.ResultCallback;

import talbetra.com.napps.checkout.payment.CardInputView;
import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.checkout.Payment;

/**
 * The checkout's credit card screen: the card form for the chosen payment, which finishes this
 * screen with RESULT_OK once the card is valid. CheckoutPaymentMethodActivity_ binds it to
 * activity_checkout_payment_method.
 */
public class CheckoutPaymentMethodActivity extends BaseActivity implements ResultCallback {

    public Payment payment;
    public CardInputView cardInput;
    public ProgressButton checkoutButton;

    @Override
    public void init() {
        super.init();
        getLifecycle().addObserver(cardInput);
        cardInput.bind(payment, this);
    }

    @Override
    public String pageType() {
        return "";
    }

    @Override
    public String screenName() {
        return "";
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenClass() {
        return "";
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        ArrayList<String> dimensions = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            dimensions.add("");
        }
        return dimensions;
    }
}
