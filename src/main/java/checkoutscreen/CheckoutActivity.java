package checkoutscreen;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.talbetra.core.toggle.ToggleRepository;
import br.com.talbetra.feature_pickup_store.presentation.PickupStoreActivity;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleFloaterMessage;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import rf.BaseCheckoutActivity;
import shippingview.ShippingModule;
import summary.BaseSummaryView;
import talbetra.com.napps.checkout.address.CheckoutAddressModule;
import talbetra.com.napps.checkout.shipping.zenmero.choosestoreaddress.ChooseStoreActivity;
import talbetra.com.napps.checkout.confirmation.ConfirmationActivity_;
import talbetra.com.napps.checkout.coupon.CheckoutCouponModule;
import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.CheckoutUpdateRequest;
import talbetra.com.napps.model.database.Prefs_;
import util.StoresSuccessConsumer;
import voucherview.BaseVoucherView;

/**
 * The native checkout screen: the address, delivery, payment, coupon, voucher and summary cards of
 * one checkout. CheckoutActivity_ binds the views, loads the checkout and routes the results of the
 * payment and pickup-store screens.
 */
public class CheckoutActivity extends BaseCheckoutActivity implements BaseContract.BaseView {

    public CheckoutAddressModule addressModule;
    public ShippingModule shippingModule;
    public CheckoutCouponModule couponModule;
    public BaseSummaryView summaryModule;
    public LinearLayout checkoutContainer;
    public NStyleButton finishButton;
    public ScrollView scrollContent;
    public BaseVoucherView voucherModule;
    public NStyleFloaterMessage errorFloater;
    public NStyleTextView contractButton;
    public View finishDropShadowView;

    public final Lazy<StoresSuccessConsumer> checkoutHelper = KoinJavaComponent.inject(StoresSuccessConsumer.class);
    public final Lazy<Prefs_> prefs = KoinJavaComponent.inject(Prefs_.class);
    public final Lazy<ToggleRepository> toggleRepository = KoinJavaComponent.inject(ToggleRepository.class);
    public final CheckoutResponseHandler checkoutResponseHandler = new CheckoutResponseHandler(this);
    public CheckoutResponse checkoutResponse;
    public CheckoutPresenter presenter;

    public CheckoutPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CheckoutPresenter(mApi, this);
        }
        return presenter;
    }

    /** Besides the base views, joins the cards to the host protocol the address and coupon cards call. */
    @Override
    public void init() {
        super.init();
        addressModule.setHost(this);
        deliveryModule = shippingModule;
        orderSummary = summaryModule::bind;
        // The order's items open from the summary card, which orderSummary already updates.
        itemsModule = (response, host) -> { };
    }

    @Override
    public void updateCheckout(CheckoutResponse response) {
        checkoutResponse = response;
        checkoutHelper.getValue().saveCheckout(response, prefs.getValue());
        checkoutResponseHandler.handle(response);
    }

    @Override
    public PaymentController getPaymentController() {
        return getPresenter();
    }

    @Override
    public void onCheckoutUpdated() {
        couponModule.clearCouponFocus();
    }

    /** Sends the payment chosen on the payment screens to the checkout. */
    public void refreshCheckout() {
        CheckoutUpdateRequest request = checkoutHelper.getValue().buildUpdateRequest(prefs.getValue());
        getPresenter().updateCheckout(request != null ? request : new CheckoutUpdateRequest());
    }

    /**
     * Opens the pickup-store choice of a collect-in-store option: the nearby stores of the
     * checkout's postal code when the store enables it (toggle 95), else the store list. The store
     * chosen comes back under request 1432, which binds it to the option.
     */
    public void openPickupStore() {
        Intent intent = toggleRepository.getValue().isPickUpStoreNearby()
                ? new Intent(this, PickupStoreActivity.class)
                        .putExtra(PickupStoreActivity.EXTRA_POSTAL_CODE, checkoutResponse.getAddress().getZipCode())
                : new Intent(this, ChooseStoreActivity.class);
        startActivityForResult(intent, PickupStoreActivity.CHOOSE_STORE_REQUEST_CODE);
    }

    public void onFinishClicked() {
        new ConfirmationActivity_.ConfirmationIntentBuilder(this).setConfirmResponse(checkoutResponse).start();
        finish();
    }

    @Override
    public void showLoading() {
        finishButton.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        finishButton.setEnabled(true);
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return new ArrayList<>(Arrays.asList("", "", "", ""));
    }

    @Override
    public String pageLocation() {
        return "/checkout";
    }

    @Override
    public String pageType() {
        return "checkout";
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenName() {
        return "Checkout";
    }
}
