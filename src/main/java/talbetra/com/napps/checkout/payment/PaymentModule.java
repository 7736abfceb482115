package talbetra.com.napps.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import checkout.PaymentMethodHandler;
import rf.CheckoutHost;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.CreditCard;
import talbetra.com.napps.model.checkout.DepositData;
import talbetra.com.napps.model.checkout.Payment;
import talbetra.com.napps.model.checkout.SelectedPaymentItem;
import talbetra.com.napps.model.checkout.TempPayment;
import talbetra.com.napps.model.checkout.schedule.PaymentMethodTemp;

/**
 * The checkout's payment card: the list of payment options and the handler of the chosen
 * method. The generated subclass inflates the layout and binds the views.
 */
public class PaymentModule extends RelativeLayout implements PaymentModuleView {

    public RestClient restClient;
    public RestClient apiClient;
    public PaymentMethodHandler paymentMethodHandler;
    public LinearLayout paymentOptions;
    /** The payment being chosen (card, installments, bank), as the payment screens keep it. */
    public PaymentMethodTemp paymentMethodTemp;
    public PaymentOptionView selectedOption;
    public PaymentOptionView lastSelectedOption;

    public PaymentModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One option per payment method the checkout offers; a tap selects it. */
    @Override
    public void bindPayments(List<Payment> payments, List<CreditCard> savedCards, TempPayment tempCard, CheckoutHost host, List<Payment> options) {
        paymentOptions.removeAllViews();
        for (Payment payment : options) {
            PaymentOptionView option = new PaymentOptionView(getContext(), payment);
            int index = paymentOptions.getChildCount();
            option.setOnClickListener(view -> selectOption(index));
            paymentOptions.addView(option);
        }
    }

    /** Checks the option of the checkout's selected payment method. */
    @Override
    public void bindPayment(SelectedPaymentItem selectedPaymentItem, boolean selected, TempPayment tempCard, List<Payment> options) {
        if (selectedPaymentItem == null) {
            return;
        }
        for (int index = 0; index < paymentOptions.getChildCount(); index++) {
            View child = paymentOptions.getChildAt(index);
            if (child instanceof PaymentOptionView
                    && selectedPaymentItem.getType() != null
                    && selectedPaymentItem.getType().equals(((PaymentOptionView) child).getPayment().getMethod())) {
                selectOption(index);
            }
        }
    }

    /** Checks the option at index alone and makes it the selected one. */
    public void selectOption(int index) {
        for (int i = 0; i < paymentOptions.getChildCount(); i++) {
            View child = paymentOptions.getChildAt(i);
            if (child instanceof PaymentOptionView) {
                ((PaymentOptionView) child).setChecked(i == index);
            }
        }
        lastSelectedOption = selectedOption;
        selectedOption = (PaymentOptionView) paymentOptions.getChildAt(index);
    }

    /** Keeps the bank chosen for a deposit with the payment being chosen. */
    public void setSelectedBank(DepositData bank) {
        if (paymentMethodTemp == null) {
            paymentMethodTemp = new PaymentMethodTemp();
        }
        paymentMethodTemp.setBank(bank);
    }
}
