package talbetra.com.napps.checkout.payment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleRadioButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import talbetra.com.napps.model.checkout.Payment;

/**
 * One payment method of the checkout's payment card: its selector and title, a secondary info line
 * and the rows of the chosen payment (hidden until filled).
 */
public class PaymentOptionView extends LinearLayout {

    public final Payment payment;
    public final NStyleRadioButton radioButton;
    public final NStyleTextView titleText;
    public final NStyleTextView secondaryInfoView;
    public final PaymentInfoContainer paymentInfoContainer;

    public PaymentOptionView(Context context, Payment payment) {
        super(context);
        this.payment = payment;
        setOrientation(VERTICAL);
        radioButton = new NStyleRadioButton(context);
        radioButton.setClickable(false);
        titleText = new NStyleTextView(context);
        titleText.setText(payment.getMethod());
        secondaryInfoView = new NStyleTextView(context);
        secondaryInfoView.setVisibility(GONE);
        paymentInfoContainer = new PaymentInfoContainer(context, null);
        paymentInfoContainer.setVisibility(GONE);
        LinearLayout header = new LinearLayout(context);
        header.addView(radioButton);
        header.addView(titleText);
        addView(header);
        addView(secondaryInfoView);
        addView(paymentInfoContainer);
    }

    public Payment getPayment() {
        return payment;
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    /** Drops the rows of the payment chosen before and hides them. */
    public void clearPaymentInfo() {
        paymentInfoContainer.clearPaymentInfo();
        paymentInfoContainer.setVisibility(View.GONE);
    }
}
