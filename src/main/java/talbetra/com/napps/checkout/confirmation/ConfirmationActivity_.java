/*
 * Shows the order confirmation screen after checkout and reports the finished purchase. onCreate
 * injects the singletons and the CheckoutResponse extra. Setting the layout then fires the view
 * notifier, which calls onViewChanged. That method binds the views, wires the buttons, builds the
 * presenter, picks one payment to show its matching message, sends the purchase to several
 * analytics senders and may attach an extra fragment. The invoice button opens the invoice screen
 * with request code 986, and onActivityResult disables that button when the invoice screen returns
 * RESULT_OK. ConfirmationIntentBuilder stores the response under the "mConfirmResponse" key that
 * injectExtras_ reads back.
 */
package talbetra.com.napps.checkout.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.talbetra.analytics.JavaWrapperSendAnalytics;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.utils.StyleUtils;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.shoestock.R;

import app.util.FeatureToggleChecker;
import app.util.CustomerPreferences;
import utils.CollectionUtils;
import utils.PurchaseAnalytics;

import affiliate.AffiliateUtils;

import br.com.talbetra.core.util.CurrentCampaign;

import com.google.android.gms.analytics.HitBuilders;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import payments.CheckoutPayments;

import screens.ScreenNameBuilder;

import nsaf.NsafTracker;

import timber.log.Timber;

import affinion.AffinionFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import talbetra.com.napps.checkout.address.CheckoutAddressModule;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics;
import talbetra.com.napps.invoice.InvoiceActivity_;
import talbetra.com.napps.model.myorders.Custom;
import talbetra.com.napps.model.NsafRequest;
import talbetra.com.napps.model.Seller;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.cart.CartItem;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.SelectedPayment;
import talbetra.com.napps.model.checkout.SelectedPaymentItem;
import talbetra.com.napps.model.checkout.SellerFreightItem;
import talbetra.com.napps.network.api.model.response.magaludelivery.SelectedCollectOnZenmeroInfoResponse;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import confirmationui.BaseConfirmationActivity;
import confirmationui.ConfirmationPresenter;
import confirmationui.ConfirmationView;

import org.androidannotations.api.view.OnViewChangedListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import androidx.core.content.ContextCompat;

/**
 * The activity is both the views' owner (HasViews) and the listener the notifier calls once views
 * exist, so every view lookup goes through internalFindViewById on this activity.
 */
public final class ConfirmationActivity_
    extends BaseConfirmationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Every setContentView overload notifies this object, and that is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedPagers_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is swapped in while init_ and the base onCreate run, so
        // listeners registered in that window, this activity included, attach to
        // onViewChangedNotifier_. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the injected fields and the response extra are
        // already set when base-class setup runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so the notifier calls onViewChanged only after the base onCreate
        // has finished, and all binding and screen setup happen there.
        setContentView(R.layout.activity_confirmation);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration only reaches this activity's notifier while it is the current one, which is
        // why init_ must be called inside the swap window in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = RestClient_.getInstance_(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        restClient = RestClient_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the view tree is in place. Without this, onViewChanged
        // would never run and every bound field would stay null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps confirmResponse in step with a replacement intent; views
        // already shown are not rebuilt by this.
        injectExtras_();
    }

    public final void injectExtras_() {
        // Only the "mConfirmResponse" key is read. If the extras or the key are missing,
        // confirmResponse keeps its current value, and onViewChanged then skips the payment and
        // invoice sections.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mConfirmResponse")) {
                // The cast throws if the extra holds a Serializable of another type.
                confirmResponse = ((CheckoutResponse) extras_.getSerializable("mConfirmResponse"));
            }
        }
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast: the caller's declared type must match the real view class, or
        // the assignment throws ClassCastException.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. Only the four clickable views below
        // are null-checked before use.
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        mSearchViewEditText = ((EditText) hasViews.internalFindViewById(R.id.search_text));
        mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        billetExpirationView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_billet_expiration));
        oxxoMessageView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_oxxo_message));
        cardObsView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_card_obs));
        emailView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_email));
        giftObsView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_gift_obs));
        voucherObsView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_voucher_obs));
        cashOnDeliveryMessageView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_cash_on_delivery_message));
        depositObsView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_deposit_obs));
        keepShoppingButton = ((NStyleButton) hasViews.internalFindViewById(R.id.confirmation_keep_shopping));
        rateAppButton = ((NStyleButton) hasViews.internalFindViewById(R.id.confirmation_rate_app));
        billetContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.confirmation_billet_container));
        cardContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.confirmation_card_container));
        cashOnDeliveryContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.confirmation_cash_on_delivery_container));
        depositContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.confirmation_deposit_container));
        invoiceFormButton = ((NStyleButton) hasViews.internalFindViewById(R.id.confirmation_invoice_form_btn));
        oxxoContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.confirmation_oxxo_container));
        giftContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.confirmation_gift_container));
        npsBannerView = ((ImageView) hasViews.internalFindViewById(R.id.confirmation_nps_banner));
        multiplusFullContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.confirmation_multiplus_full_container));
        multiplusTitleView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_multiplus_title));
        multiplusObsView = ((TextView) hasViews.internalFindViewById(R.id.confirmation_multiplus_obs));
        receiveMultiplusPointsButton = ((ProgressButton) hasViews.internalFindViewById(R.id.confirmation_receive_multiplus_points));
        voucherContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.confirmation_voucher_container));
        addressView = ((CheckoutAddressModule) hasViews.internalFindViewById(R.id.confirmation_address_view));
        collectOnZenmeroAddressView = ((NStyleLinearLayout) hasViews.internalFindViewById(R.id.collect_on_zenmero_address));
        if (keepShoppingButton!= null) {
            keepShoppingButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The tap is logged under the same screen name the other buttons use, before
                    // navigating.
                    BaseAnalytics_.getInstance_(app).sendTap("Checkout_ThankYou", "Continuar_Comprando");
                    ConfirmationActivity_.this.keepShopping();
                }

            }
            );
        }
        if (receiveMultiplusPointsButton!= null) {
            receiveMultiplusPointsButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BaseAnalytics_.getInstance_(app).sendTap("Checkout_ThankYou", "Solicitar_pontos_multiplus");
                    // The current response, possibly null, is passed unchanged; the request itself
                    // lives in the presenter.
                    presenter.requestMultiplusPoints(confirmResponse);
                }

            }
            );
        }
        if (rateAppButton!= null) {
            rateAppButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BaseAnalytics_.getInstance_(app).sendTap("Checkout_ThankYou", "Avaliar_nosso_app");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The store page address comes from a formatted string resource, with a fixed
                    // package id as its argument.
                    intent.setData(Uri.parse(getString(R.string.google_play_link, "com.shoestock")));
                    startActivity(intent);
                }

            }
            );
        }
        if (invoiceFormButton!= null) {
            invoiceFormButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The order code is read without a null check. The button is only revealed
                    // further down when the response has an order id with a non-empty code.
                    new InvoiceActivity_.InvoiceIntentBuilder(ConfirmationActivity_.this)
                            .orderCode(confirmResponse.getOrderId().getCode())
                            .startForResult(986);
                    // Request code 986 above must match the case in onActivityResult. The invoice
                    // screen slides up while this one stays still.
                    overridePendingTransition(R.anim.transition_in_up, R.anim.transition_none);
                }

            }
            );
        }
        // The search field is reused through its styled subclass, and the cast throws if the
        // layout puts a plain EditText at search_text.
        mSearchText = ((NStyleEditText) mSearchViewEditText);
        // init() runs after all fields are bound but before the presenter is created.
        init();
        boldStyleSpan = StyleUtils.getBoldStyleSpan(this, ContextCompat.getColor(this, R.color.blackColor));
        // A new presenter is made each time the views change, and the rest of this method drives
        // the screen through the presenter's mView.
        ConfirmationPresenter confirmationPresenter = new ConfirmationPresenter(restClient, this);
        presenter = confirmationPresenter;
        CheckoutResponse response = confirmResponse;
        // With no response, no payment, address or invoice content is shown, but the coupon
        // cleanup and the analytics block below still run.
        if (response!= null) {
            ConfirmationView confirmationView = confirmationPresenter.mView;
            List<SelectedPayment> selectedPayments = response.getSelectedPayments();
            SelectedPayment payment;
            // Example: payments [CREDIT_CARD, BILLING_SLIP] select the slip, and [CREDIT_CARD,
            // GIFT_CARD] select the card. With an empty or null list, the single
            // getSelectedPayment value is used instead.
            if (!CollectionUtils.isNullOrEmpty(selectedPayments)) {
                // A billing slip takes precedence; otherwise the first payment is shown
                payment = selectedPayments.get(0);
                for (SelectedPayment candidate : selectedPayments) {
                    if ("BILLING_SLIP".equals(candidate.getType())) {
                        payment = candidate;
                        break;
                    }
                }
            } else {
                payment = response.getSelectedPayment();
            }
            SelectedCollectOnZenmeroInfoResponse selectedCollectOnZenmeroInfo = response.getSelectedCollectOnZenmeroInfo();
            // The payment message, e-mail, NPS banner, points block and address all need both a
            // payment and an order id. Otherwise only the invoice check below runs.
            if (payment!= null && response.getOrderId()!= null) {
                String orderCode = response.getOrderId().getCode();
                // Whether the customer's e-mail is shown below the payment message
                boolean showEmail;
                if ("CREDIT_CARD".equals(payment.getType())) {
                    // A card charge of zero or fewer cents shows no card message and no e-mail.
                    if (payment.getValueInCents() <= 0) {
                        showEmail = false;
                    } else {
                        confirmationView.showCreditCardConfirmation(orderCode);
                        showEmail = true;
                    }
                } else if ("BILLING_SLIP".equals(payment.getType()) && payment.getBankSlipData()!= null) {
                    String barCode;
                    // A missing barcode is logged and replaced by an empty string, so the slip
                    // message still appears with the order code.
                    if (payment.getBankSlipData().getBarCode()!= null) {
                        barCode = payment.getBankSlipData().getBarCode();
                    } else {
                        Timber.tag(ConfirmationPresenter.class.getSimpleName()).e("BARCODE is empty");
                        barCode = "";
                    }
                    confirmationView.showBilletConfirmation(barCode, orderCode);
                    showEmail = false;
                } else if ("PAGO_FACIL".equals(payment.getType()) && payment.getPagoFacilData()!= null) {
                    // This type reuses the billet message, with its own barcode.
                    confirmationView.showBilletConfirmation(payment.getPagoFacilData().getBarCode(), orderCode);
                    showEmail = false;
                } else if ("DEPOSIT".equals(payment.getType()) && payment.getDepositData()!= null) {
                    // A zero total is filled from the payment's cents, e.g. 12345 cents becomes
                    // 123.45. The deposit data is changed in place, so the response object keeps
                    // that amount.
                    if (payment.getDepositData().getTotalAmount() == 0.0) {
                        payment.getDepositData().setTotalAmount(payment.getValueInCents() / 100.0);
                    }
                    confirmationView.showDepositConfirmation(orderCode, payment.getDepositData());
                    showEmail = false;
                } else if ("OXXO".equals(payment.getType()) && payment.getOxxoData()!= null) {
                    confirmationView.showOxxoConfirmation(payment.getOxxoData().getBarCode(), orderCode);
                    showEmail = false;
                } else if ("CASH_ON_DELIVERY".equals(payment.getType())) {
                    confirmationView.showCashOnDeliveryConfirmation(orderCode);
                    showEmail = false;
                } else if ("GIFT_CARD".equals(payment.getType())) {
                    confirmationView.showGiftCardConfirmation(orderCode);
                    showEmail = true;
                } else if ("PURCHASE_VOUCHER".equals(payment.getType())) {
                    confirmationView.showVoucherConfirmation(orderCode);
                    showEmail = true;
                } else {
                    // Unknown types, and known types whose data object is null, show no payment
                    // message.
                    showEmail = false;
                }
                if (response.getCustomer()!= null) {
                    // The e-mail only appears for a positive card charge, a gift card or a
                    // voucher, and only when it is non-empty.
                    if (showEmail && !TextUtils.isNullOrEmpty(response.getCustomer().getEmail())) {
                        confirmationView.showEmail(response.getCustomer().getEmail());
                    }
                    // The NPS banner needs a customer uuid, feature toggle 5 and a non-empty
                    // nps_store_id resource.
                    if (!TextUtils.isNullOrEmpty(response.getCustomer().getUuid())
                            && FeatureToggleChecker.isEnabled(confirmationView.getStoreConfig(), 5)) {
                        String npsStoreId = confirmationView.getContext().getString(R.string.nps_store_id);
                        String uuid = response.getCustomer().getUuid();
                        if (!TextUtils.isNullOrEmpty(npsStoreId)) {
                            confirmationView.showNpsBanner(npsStoreId, uuid, orderCode);
                        }
                    }
                }
                // Under toggle 9, points are summed over every item of every seller whose reward
                // benefit names the matching provider, compared case-insensitively. For example,
                // items with 120 and 30 points give 150, which picks the plural form for 150 and
                // fills it in.
                if (FeatureToggleChecker.isEnabled(confirmationView.getStoreConfig(), 9)
                        && !CollectionUtils.isNullOrEmpty(response.getSellerFreightItems())) {
                    int multiplusPoints = 0;
                    for (SellerFreightItem sellerFreightItem : response.getSellerFreightItems()) {
                        if (!CollectionUtils.isNullOrEmpty(sellerFreightItem.getItems())) {
                            for (CartItem cartItem : sellerFreightItem.getItems()) {
                                if (cartItem.getBenefit()!= null && cartItem.getBenefit().getRewardPoints()!= null
                                        && "MULTIPLUS".equalsIgnoreCase(cartItem.getBenefit().getRewardPoints().getProvider())) {
                                    multiplusPoints += cartItem.getBenefit().getRewardPoints().getPoints();
                                }
                            }
                        }
                    }
                    // A total of zero, including when no item qualifies, shows nothing.
                    if (multiplusPoints > 0) {
                        String multiplusTitle = confirmationView.getContext().getResources()
                                .getQuantityString(R.plurals.multiplus_confirmation_title, multiplusPoints,
                                        multiplusPoints);
                        String multiplusRule = confirmationView.getContext().getString(R.string.multiplus_rule);
                        confirmationView.showMultiplusPoints(multiplusTitle, multiplusRule);
                    }
                }
                // The second argument is true only when the response carries collect-on-Zenmero
                // info.
                confirmationView.showAddress(response.getAddress(), selectedCollectOnZenmeroInfo!= null);
            }
            // The invoice button does not depend on the payment branch: it needs only the boolean
            // resource and a non-empty order code.
            if (confirmationView.getContext().getResources().getBoolean(R.bool.show_invoice_button)
                    && response.getOrderId()!= null && !TextUtils.isNullOrEmpty(response.getOrderId().getCode())) {
                confirmationView.showInvoiceButton();
            }
        }
        // Stored coupon headers under both keys are cleared each time the screen is set up,
        // whether or not a response arrived.
        CustomerPreferences.removeHeader("currentCoupon", lazyPreferences.getValue(), lazyGson.getValue());
        CustomerPreferences.removeHeader("coupon", lazyPreferences.getValue(), lazyGson.getValue());
        CheckoutResponse purchaseResponse = confirmResponse;
        RestClient client = restClient;
        Gson gson = lazyGson.getValue();
        // Any exception in this block, such as from a null response, order id or price object, is
        // only logged and does not stop the rest of the setup. A failure partway through skips
        // every send after it.
        try {
            HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
            List<String> departmentNames = new ArrayList<>();
            ArrayList<String> productIds = new ArrayList<>();
            ArrayList<Double> prices = new ArrayList<>();
            ArrayList<Integer> quantities = new ArrayList<>();
            String currencyCode = app.getString(R.string.currency_code);
            String orderCode = purchaseResponse.getOrderId().getCode();
            String country = purchaseResponse.getOrderId().getCountry();
            // Each cart item adds one Product and one entry to each parallel list, so productIds,
            // prices and quantities stay index-aligned.
            for (SellerFreightItem sellerFreightItem : purchaseResponse.getSellerFreightItems()) {
                for (CartItem item : sellerFreightItem.getItems()) {
                    StringBuilder variant = new StringBuilder();
                    // Labels are joined with a trailing slash, e.g. "Blue" and "42" give
                    // "Blue/42/", and the last slash is dropped when the variant is set.
                    for (Custom custom : item.getCustom()) {
                        variant.append(custom.getLabel());
                        variant.append("/");
                    }
                    // The product id is the SKU without its three-character size suffix
                    String productId;
                    // Example: SKU "ABC123XYZ" gives "ABC123". A SKU of exactly three characters
                    // gives an empty id, as does a shorter or null SKU.
                    if (item.getSku()!= null && item.getSku().length() >= 3) {
                        productId = item.getSku().substring(0, item.getSku().length() - 3);
                    } else {
                        productId = "";
                    }
                    // Cents become currency units, e.g. 19990 becomes 199.9.
                    double price = item.getPrices().getFinalInCents() / 100.0;
                    int quantity = item.getQuantity();
                    // The stored list preference defaults to 4 when unset; 4 maps to "grid" and
                    // any other value to "lista".
                    String listType = app.getPrefs().userPreferredListType().getOr(4).intValue() == 4 ? "grid"
                            : "lista";
                    Product product = new Product();
                    product.setId(productId);
                    // Custom dimension 14 carries the trimmed id and 15 the full SKU. Dimension 42
                    // carries the list type with an "lst_" prefix, and 26 the seller name or an
                    // empty string.
                    product.setCustomDimension(14, productId);
                    product.setCustomDimension(15, item.getSku());
                    product.setCustomDimension(42, "lst_" + listType);
                    Seller seller = item.getSeller();
                    product.setCustomDimension(26, seller!= null && seller.getName()!= null ? seller.getName() : "");
                    product.setName(item.getName());
                    product.setPrice(price);
                    product.setQuantity(quantity);
                    prices.add(price);
                    quantities.add(quantity);
                    String departmentName;
                    // An item without a department gets no category but still adds an empty name,
                    // so departmentNames stays aligned with productIds.
                    if (item.getDepartment()!= null) {
                        departmentName = item.getDepartment().getName();
                        product.setCategory(departmentName);
                    } else {
                        departmentName = "";
                    }
                    if (item.getBrand()!= null) {
                        product.setBrand(item.getBrand().getName());
                    }
                    if (variant.length() > 0) {
                        product.setVariant(variant.toString().substring(0, variant.length() - 1));
                    }
                    if (purchaseResponse.getCoupon()!= null) {
                        product.setCouponCode(purchaseResponse.getCoupon().getCode());
                    }
                    hitBuilder.addProduct(product);
                    productIds.add(productId);
                    departmentNames.add(departmentName);
                }
            }
            // Revenue is the order's final total and shipping is the freight total, both converted
            // from cents.
            double totalPrice = purchaseResponse.getTotalPrice().getFinalInCents() / 100.0;
            ProductAction purchaseAction = new ProductAction(ProductAction.ACTION_PURCHASE);
            purchaseAction.setTransactionId(orderCode);
            purchaseAction.setTransactionRevenue(totalPrice);
            purchaseAction.setTransactionShipping(purchaseResponse.getFreightTotalPrice().getFinalInCents() / 100.0);
            // The gift card code is set first; a coupon on the response then replaces it, so the
            // coupon wins when both exist.
            SelectedPayment selectedPayment = CheckoutPayments.getSelectedPayment(purchaseResponse, true);
            if (selectedPayment!= null && selectedPayment.getGiftCardData()!= null
                    && selectedPayment.getGiftCardData().getGiftCardCode()!= null) {
                purchaseAction.setTransactionCouponCode(selectedPayment.getGiftCardData().getGiftCardCode());
            }
            if (purchaseResponse.getCoupon()!= null) {
                purchaseAction.setTransactionCouponCode(purchaseResponse.getCoupon().getCode());
            }
            hitBuilder.setProductAction(purchaseAction);
            // Name of the first credit card payment, empty when there is none
            String cardName = "";
            Iterable<SelectedPaymentItem> selectedPaymentItems = purchaseResponse.getSelectedPaymentsItem();
            // A null item list leaves cardName empty, and a card item with a null name also yields
            // an empty string.
            if (selectedPaymentItems!= null) {
                for (SelectedPaymentItem paymentItem : selectedPaymentItems) {
                    if (Objects.equals(paymentItem.getType(), "CREDIT_CARD")) {
                        String itemName = paymentItem.getName();
                        cardName = itemName!= null ? itemName : "";
                        break;
                    }
                }
            }
            // The same product lists, total and card name go to two purchase dispatchers, and then
            // the whole response goes to a third sender.
            PurchaseAnalytics.dispatchPurchase(app, "product", productIds, prices, quantities, totalPrice, currencyCode,
                    orderCode, country, cardName);
            JavaWrapperSendAnalytics.faDispatchPurchase("product", productIds, prices, quantities, totalPrice,
                    currencyCode, orderCode, country, cardName);
            SalesforceAnalytics.INSTANCE.sendPurchaseFinishedEvent(purchaseResponse);
            // 28 is the language-locale dimension (see GaLogger); the app is fixed to pt-BR.
            hitBuilder.setCustomDimension(28, "pt-br");
            Tracker defaultTracker = app.getDefaultTracker();
            // The screen name and currency are set on the shared default tracker before the hit is
            // sent, so they stay on that tracker for later hits too.
            defaultTracker.set("&cd", ScreenNameBuilder.build(purchaseResponse));
            defaultTracker.set("&cu", currencyCode);
            defaultTracker.send(hitBuilder.build());
            // Under toggle 34, a request saved as JSON in preferences is completed with this
            // order's id, total and current campaign, then sent. When nothing is saved, fromJson
            // returns null and nothing is sent.
            if (FeatureToggleChecker.isEnabled(CustomApplication.getInstance().getStoreConfig(), 34)) {
                NsafRequest request = gson.fromJson(app.getPrefs().nsaf().getOr(null), NsafRequest.class);
                if (request!= null) {
                    request.setOrderId(orderCode);
                    request.setValue(totalPrice);
                    request.setCampaign(CurrentCampaign.getInstance().getCurrentCampaign());
                    NsafTracker nsafTracker = new NsafTracker(client);
                    // A missing server date is passed as 0.
                    long serverDate = CustomApplication.getInstance().getPrefs().serverDate().getOr(0L);
                    nsafTracker.send(request, AffiliateUtils.resolveAffiliate(request.getAffiliate(), app.getStoreConfig()),
                            serverDate);
                }
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
        // Under toggle 56, a fragment carrying the hashId argument is added to the layout's
        // fragment container with its own tag and back-stack name. A RuntimeException here is only
        // logged.
        if (FeatureToggleChecker.isEnabled(getStoreConfig(), 56)) {
            try {
                // getIdentifier returns 0 when no such id exists, so the ad container is only
                // assigned when a positive id is found.
                int adContainerId = getResources().getIdentifier("ad_container", "id", getPackageName());
                String hashId = getString(R.string.affinion_url);
                AffinionFragment fragment = new AffinionFragment();
                Bundle arguments = new Bundle();
                arguments.putString("hashId", hashId);
                fragment.setArguments(arguments);
                affinionFragment = fragment;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(R.id.affinion_container, affinionFragment, affinionFragmentTag);
                // Because of the back stack entry, a back press first removes this fragment before
                // leaving the screen.
                transaction.addToBackStack(affinionBackStackName);
                transaction.commit();
                if (adContainerId > 0) {
                    // commit only schedules the transaction, so this field is set before the
                    // fragment is attached.
                    affinionFragment.adContainer = (RelativeLayout) findViewById(adContainerId);
                }
            } catch (RuntimeException exception) {
                Timber.tag("Affinion").e(exception);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // Only request 986 from the invoice button is handled; other codes end here after the base
        // class has seen them.
        switch (requestCode) {
            case 986:
                // On success the button is restyled as inactive and disabled, so the invoice form
                // cannot be reopened from this screen instance.
                if (resultCode == RESULT_OK) {
                    invoiceFormButton.setStyle(getString(R.string.style_action_button_inactive));
                    invoiceFormButton.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the intent for this activity. The extra key used by setConfirmResponse is the one
     * injectExtras_ reads.
     */
    public static class ConfirmationIntentBuilder
        extends ActivityIntentBuilder<ConfirmationActivity_.ConfirmationIntentBuilder >
    {

        public ConfirmationIntentBuilder(Context context) {
            super(context, talbetra.com.napps.checkout.confirmation.ConfirmationActivity_.class);
        }

        public ConfirmationActivity_.ConfirmationIntentBuilder setConfirmResponse(CheckoutResponse confirmResponse) {
            // The response travels as an extra and is read back with getSerializable, so the
            // CheckoutResponse must survive serialization.
            return super.extra("mConfirmResponse", confirmResponse);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From an Activity context, the result is routed back to that activity. Any other
            // context starts the activity plainly, and the request code is dropped. lastOptions
            // comes from the base builder and carries any launch options.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
