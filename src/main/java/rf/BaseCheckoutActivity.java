package rf;

import java.util.List;

import talbetra.com.napps.checkout.payment.PaymentModuleView;
import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.Payment;
import talbetra.com.napps.model.checkout.SellerFreightItem;

/**
 * Base of the native checkout screen: it holds the payment, summary, delivery and items modules
 * that a checkout updated by one of its modules (the address card, the coupon box) is handed to.
 */
public abstract class BaseCheckoutActivity extends BaseActivity implements CheckoutHost {

    public PaymentModuleView paymentModule;
    public SummaryModule orderSummary;
    public DeliveryModule deliveryModule;
    public ItemsModule itemsModule;

    /** Keeps the updated checkout as the screen's current one. */
    public abstract void updateCheckout(CheckoutResponse response);

    public abstract PaymentController getPaymentController();

    /** Called once every module has been given the updated checkout. */
    public abstract void onCheckoutUpdated();

    /** Keeps the payment state of the screen in step with the checkout. */
    public interface PaymentController {
        void refresh(CheckoutResponse response, boolean resetPayment);

        List<Payment> resolvePaymentOptions(CheckoutResponse response);
    }

    /** The order summary card. */
    public interface SummaryModule {
        void update(CheckoutResponse response);
    }

    /** The delivery (freight) card. */
    public interface DeliveryModule {
        void update(CheckoutResponse response, BaseCheckoutActivity host);

        void bindFreights(List<SellerFreightItem> sellerFreightItems, CheckoutHost host);
    }

    /** The card of the order's items. */
    public interface ItemsModule {
        void bind(CheckoutResponse response, CheckoutHost host);
    }
}
