/*
 * Extends the checkout screen with view binding, dependency wiring and result handling. onCreate
 * installs this activity's notifier, assigns the application, analytics and REST client, then sets
 * the checkout layout. Each setContentView override fires the notifier, which calls onViewChanged
 * to look up the modules and buttons, run init, and ask the presenter to load the checkout.
 * onActivityResult handles four request codes: it updates the shipping module's pickup-store
 * option, reloads or closes the screen, rebuilds the payment options from stored checkout data, or
 * applies a chosen bank. The nested builder starts this activity from a fragment, so results go
 * back to that fragment.
 */
package talbetra.com.napps.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo;
import br.com.talbetra.feature_pickup_store.presentation.ContractClickListener;
import br.com.talbetra.ui.ExtensionFunctionKt;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleFloaterMessage;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRadioButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import cardbrand.CardBrandUtils;

import checkoutscreen.CheckoutActivity;
import checkoutscreen.CheckoutClickListener;
import checkoutscreen.PaymentInfoDisplay;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import common.CurrencyFormatter;

import java.util.HashMap;

import talbetra.com.napps.checkout.address.CheckoutAddressModule;
import talbetra.com.napps.checkout.coupon.CheckoutCouponModule;
import talbetra.com.napps.checkout.payment.PaymentInfoContainer;
import talbetra.com.napps.checkout.payment.PaymentInfoView;
import talbetra.com.napps.checkout.payment.PaymentModule;
import talbetra.com.napps.checkout.payment.PaymentOptionView;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.core.FunctionExtensionKt;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.CreditCard;
import talbetra.com.napps.model.checkout.DepositData;
import talbetra.com.napps.model.checkout.Installment;
import talbetra.com.napps.model.checkout.Payment;
import talbetra.com.napps.model.checkout.Shipping;
import talbetra.com.napps.model.checkout.schedule.PaymentMethodTemp;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import checkout.PaymentMethodHandler;

import paymentoption.PaymentRadioHolder;

import shipping.ShippingGroupView;
import shippingview.ShippingModule;
import shipping.ShippingOptionView;

import summary.BaseSummaryView;

import org.androidannotations.api.view.OnViewChangedListener;

import voucherview.BaseVoucherView;

public final class CheckoutActivity_ extends CheckoutActivity implements HasViews, OnViewChangedListener {
    public static final int NO_REQUEST = 0;
    /**
     * Per-activity notifier. onCreate makes it the current notifier while the base class creates
     * itself, and the setContentView overrides use it to trigger onViewChanged on this activity.
     */
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public CheckoutActivity_() {
        new HashMap<>();
    }

    /**
     * Lookup used by onViewChanged through the HasViews interface; it delegates straight to the
     * activity's own findViewById, so it only finds views after a content view has been set.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Intent builder bound to a fragment host. Launches made through it report their result to
     * that fragment rather than to the fragment's activity.
     */
    public static class CheckoutIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<CheckoutActivity_.CheckoutIntentBuilder> {

        public Fragment fragment_;

        /**
         * The fragment's activity is the context the intent is built against, and the fragment
         * itself is kept so startForResult can launch through it.
         */
        public CheckoutIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), CheckoutActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launching through the fragment sends the result to the fragment's onActivityResult
            // with the given request code.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                // With no fragment, an Activity context can still receive a result and forwards
                // the launch options kept by the builder.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive results, so the request code is
                    // dropped and the activity is simply started.
                    context.startActivity(intent, lastOptions);
                }
            }
            // The returned starter wraps the same context that was used for the launch.
            return new PostActivityStarter(context);
        }

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // The base class sees every result first, whatever the request code, before any branch
        // below runs.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Pickup-store result. On RESULT_OK the serialized info in the
            // EXTRA_COLLECT_ON_ZENMERO extra is pushed into the shipping module and its matching
            // option. Any other result code falls through to break and changes nothing.
            case 1432:
                if (resultCode == RESULT_OK) {
                    final CollectOnZenmeroInfo serializable = (CollectOnZenmeroInfo) data.getSerializableExtra("EXTRA_COLLECT_ON_ZENMERO");
                    ShippingModule module = this.shippingModule;
                    // The info is kept on the module as well as on the option, so the module holds
                    // it even when no matching option exists.
                    module.collectOnZenmeroInfo = serializable;
                    // Only the first shipping group receives the pickup-store details.
                    for (int groupIndex = 0; groupIndex < module.shippingModuleLayout.getChildCount(); groupIndex++) {
                        View groupChild = module.shippingModuleLayout.getChildAt(groupIndex);
                        if (groupChild instanceof ShippingGroupView) {
                            ShippingGroupView group = (ShippingGroupView) groupChild;
                            for (int optionIndex = 0; optionIndex < group.optionsContainer.getChildCount(); optionIndex++) {
                                View optionChild = group.optionsContainer.getChildAt(optionIndex);
                                if (optionChild instanceof ShippingOptionView) {
                                    ShippingOptionView option = (ShippingOptionView) optionChild;
                                    // Only options that report isCollectOnZenmero take the info.
                                    // Other options in the group are left as they were.
                                    if (option.isCollectOnZenmero()) {
                                        option.collectOnZenmeroInfo = serializable;
                                        // Receiver name and document are copied only when both the
                                        // store and its receiver are present. Otherwise the
                                        // option's shipping keeps its earlier receiver values, but
                                        // the info is still bound below.
                                        if (serializable.getZenmeroStore() != null
                                                && serializable.getZenmeroStore().getReceiver() != null) {
                                            option.shipping.setReceiverName(serializable.getZenmeroStore().getReceiver().getName());
                                            option.shipping.setReceiverDocument(serializable.getZenmeroStore().getReceiver()
                                                    .getDocument());
                                        }
                                        option.bindCollectOnZenmeroInfo(serializable);
                                        ShippingOptionView.Listener listener = option.listener;
                                        Shipping selectedShipping = option.shipping;
                                        ((ShippingGroupView) listener).onShippingSelected(option, selectedShipping, true);
                                    }
                                }
                            }
                            return;
                        }
                    }
                    return;
                }
                break;
            // A non-OK result closes the checkout screen. RESULT_OK asks the presenter to load the
            // checkout again.
            case 9989:
                if (resultCode != RESULT_OK) {
                    finish();
                } else {
                    getPresenter().loadCheckout();
                }
                break;
            // On RESULT_OK, rebuilds the payment section and the rest of the screen from the
            // checkout response and the temporary payment method stored through checkoutHelper.
            // Both are read with the same prefs.
            case 9133:
                if (resultCode == RESULT_OK) {
                    final CheckoutResponse checkoutResponse = checkoutHelper.getValue().getCheckoutResponse(prefs.getValue());
                    PaymentModule payments = (PaymentModule) this.paymentModule;
                    payments.paymentMethodTemp = checkoutHelper.getValue().getPaymentMethodTemp(prefs.getValue());
                    // Unchecks every payment option and re-applies the stored payment data.
                    for (int index = 0; index < payments.paymentOptions.getChildCount(); index++) {
                        // Children that are neither PaymentOptionView nor PaymentRadioHolder are
                        // skipped. PaymentRadioHolder children only get their radio button
                        // unchecked.
                        View child = payments.paymentOptions.getChildAt(index);
                        if (child instanceof PaymentOptionView) {
                            PaymentOptionView optionView = (PaymentOptionView) payments.paymentOptions.getChildAt(index);
                            // Every option is unchecked and cleared before any selection is made,
                            // so only the option picked below ends up checked.
                            optionView.setChecked(false);
                            optionView.clearPaymentInfo();
                            PaymentMethodHandler handler = payments.paymentMethodHandler;
                            Payment payment = optionView.getPayment();
                            if (payment != null) {
                                // Credit card options are restored by hand from the stored cards.
                                // Every other listed method is restored through selectOption with
                                // the same index, and methods not listed stay unchecked.
                                if ("CREDIT_CARD".equals(payment.getMethod())) {
                                    PaymentModule handlerView = handler.view;
                                    // The index from the outer payments list is reused in the
                                    // handler view's own list, so both lists must hold their
                                    // children in the same positions.
                                    View selectedChild = handlerView.paymentOptions.getChildAt(index);
                                    if (selectedChild instanceof PaymentOptionView) {
                                        // The credit card option becomes both the current and the
                                        // last selected option before its info is filled in.
                                        handlerView.lastSelectedOption = handlerView.selectedOption = (PaymentOptionView) selectedChild;
                                        PaymentMethodTemp storedMethod = handlerView.paymentMethodTemp;
                                        // Stored card data is shown only when the temporary method
                                        // has a credit card. Otherwise the else branch hides the
                                        // option's info container.
                                        if (storedMethod != null && storedMethod.getCreditCard() != null) {
                                            PaymentOptionView selectedOption = handlerView.selectedOption;
                                            PaymentMethodTemp paymentMethodTemp = handlerView.paymentMethodTemp;
                                            // The card count drives the plural title and the
                                            // secondary-info rule below. For example, two stored
                                            // cards pick the plural title for 2 and later hide the
                                            // secondary info.
                                            int size = paymentMethodTemp.getCreditCards().size();
                                            selectedOption.titleText.setText(selectedOption.getResources()
                                                    .getQuantityText(R.plurals.credit_card_title, size));
                                            PaymentInfoContainer container = selectedOption.paymentInfoContainer;
                                            container.clearPaymentInfo();
                                            ExtensionFunctionKt.show(container.getChangePayment());
                                            int cardIndex = 0;
                                            // One info view is added per stored card, in list
                                            // order, and cardIndex tracks the position.
                                            for (Object creditCard : paymentMethodTemp.getCreditCards()) {
                                                LinearLayout infoLayout = container.getPaymentInfoContainer();
                                                PaymentInfoView infoView = PaymentInfoView.create(container.getContext());
                                                infoView.reset();
                                                // This check runs on each pass. When getCreditCard
                                                // is null, the info view is added in its reset
                                                // state, with no brand, number or installment.
                                                if (paymentMethodTemp.getCreditCard() != null) {
                                                    CreditCard card = paymentMethodTemp.getCreditCards().get(cardIndex);
                                                    int brandIcon = CardBrandUtils.getBrandIcon(card.getCardBrand());
                                                    // -1 means no icon for this brand; the brand image
                                                    // then stays as reset left it.
                                                    if (brandIcon != -1) {
                                                        AppCompatImageView brandImage = infoView.binding.icCreditCard;
                                                        Context context = infoView.getContext();
                                                        brandImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, brandIcon));
                                                        infoView.binding.icCreditCard.setVisibility(View.VISIBLE);
                                                    }
                                                    // The card number is formatted with the given mask
                                                    // before it is shown in the observation text.
                                                    String maskedNumber = CardBrandUtils.applyMask(card.getNumber(), "XXXX XXXX XXXX ####");
                                                    infoView.binding.paymentObs.setText(maskedNumber);
                                                    infoView.binding.paymentObs.setVisibility(View.VISIBLE);
                                                    // Installments are matched to cards by position, so
                                                    // the installment list needs at least as many
                                                    // entries as there are cards.
                                                    Installment installment = paymentMethodTemp.getInstallmentList()
                                                            .get(cardIndex);
                                                    // The installment value is held in cents and passed
                                                    // to CurrencyFormatter before the view combines it
                                                    // with the installment number.
                                                    String installmentValue = CurrencyFormatter.format(installment.getValueInCents());
                                                    infoView.binding.dataInstallment.setText(infoView.formatPaymentAmount(installment.getNumber(), installmentValue));
                                                    infoView.binding.dataInstallment.setVisibility(View.VISIBLE);
                                                }
                                                infoLayout.addView(infoView);
                                                cardIndex++;
                                            }
                                            // Makes the container visible and marks the option as
                                            // showing payment info.
                                            PaymentInfoDisplay.update(selectedOption.paymentInfoContainer, View.VISIBLE, selectedOption, true);
                                            // With exactly one card the secondary info keeps its
                                            // current visibility. With two or more it is hidden.
                                            if (size > 1) {
                                                selectedOption.secondaryInfoView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            PaymentOptionView selectedOption = handlerView.selectedOption;
                                            // Without stored card data the info container is
                                            // hidden and the option is marked as not showing
                                            // payment info.
                                            PaymentInfoDisplay.update(selectedOption.paymentInfoContainer, View.GONE, selectedOption, false);
                                        }
                                    }
                                } else if ("BILLING_SLIP".equals(payment.getMethod())) {
                                    handler.view.selectOption(index);
                                } else if ("PAGO_FACIL".equals(payment.getMethod())) {
                                    handler.view.selectOption(index);
                                } else if ("DEPOSIT".equals(payment.getMethod())) {
                                    handler.view.selectOption(index);
                                } else if ("CASH_ON_DELIVERY".equals(payment.getMethod())) {
                                    handler.view.selectOption(index);
                                } else if ("METHOD_SAVED_CARD".equals(payment.getMethod())) {
                                    handler.view.selectOption(index);
                                }
                            }
                        } else if (child instanceof PaymentRadioHolder) {
                            ((NStyleRadioButton) ((PaymentRadioHolder) child)
                                    .findViewById(R.id.payment_radio_button)).setChecked(false);
                        }
                    }
                    // The presenter, summary, shipping freights and response handler are updated
                    // only after the payment options are rebuilt. The false argument goes to the
                    // presenter's onCheckoutLoaded.
                    this.getPresenter().onCheckoutLoaded(checkoutResponse, false);
                    this.summaryModule.bind(checkoutResponse);
                    this.shippingModule.bindFreights(checkoutResponse.getSellerFreightItems(), this);
                    this.checkoutResponseHandler.handle(checkoutResponse);
                    // The checkout is refreshed last, once every module has been bound to the
                    // stored response.
                    this.refreshCheckout();
                }
                break;
            // Bank choice. On RESULT_OK the DepositData in the selectedBank extra is handed to the
            // payment module and the checkout is refreshed.
            case 9134:
                if (resultCode == RESULT_OK) {
                    final DepositData depositData = (DepositData) data.getSerializableExtra("selectedBank");
                    ((PaymentModule) this.paymentModule).setSelectedBank(depositData);
                    this.refreshCheckout();
                }
                break;
            // Other request codes need nothing beyond the base class handling above.
            default:
                break;
        }
    }

    /**
     * Order matters. The notifier is swapped in and the app, analytics and REST client are
     * assigned before super.onCreate, so they are already set while the base class creates itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be put back once the base class has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Registers this activity so the notifier calls onViewChanged when views become available.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before the layout is set. The layout change is then
        // announced through this activity's own viewChangedNotifier, not the global one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout goes through the override below, which calls onViewChanged, binds the
        // views and loads the checkout.
        setContentView(R.layout.activity_checkout);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView variants notify after the content is set. A second call
        // therefore runs onViewChanged again, including init and another checkout load.
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Binds every view field from the current layout, wires the finish button, and then runs setup
     * that depends on those views: init, title, container and coupon hosts, the first checkout
     * load, and the contract toggle.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout);
        mBottomNavigationStub = (ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        mSearchView = (RelativeLayout) hasViews.internalFindViewById(R.id.search_view);
        mSearchViewEditText = (EditText) hasViews.internalFindViewById(R.id.search_text);
        mSearchClear = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear);
        mSearchMic = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = (OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule);
        searchBtn = (ImageButton) hasViews.internalFindViewById(R.id.search_imageButton);
        addressModule = (CheckoutAddressModule) hasViews.internalFindViewById(R.id.checkout_address_module);
        shippingModule = (ShippingModule) hasViews.internalFindViewById(R.id.checkout_shipping_module);
        paymentModule = (PaymentModule) hasViews.internalFindViewById(R.id.checkout_payment_module);
        couponModule = (CheckoutCouponModule) hasViews.internalFindViewById(R.id.checkout_coupon_module);
        summaryModule = (BaseSummaryView) hasViews.internalFindViewById(R.id.checkout_summary_module);
        checkoutContainer = (LinearLayout) hasViews.internalFindViewById(R.id.checkout_container);
        finishButton = (NStyleButton) hasViews.internalFindViewById(R.id.checkout_finish);
        scrollContent = (ScrollView) hasViews.internalFindViewById(R.id.scroll_content);
        voucherModule = (BaseVoucherView) hasViews.internalFindViewById(R.id.checkout_voucher_module);
        errorFloater = (NStyleFloaterMessage) hasViews.internalFindViewById(R.id.floater_message_error);
        contractButton = (NStyleTextView) hasViews.internalFindViewById(R.id.read_contract_button);
        finishDropShadowView = hasViews.internalFindViewById(R.id.checkout_finish_drop_shadow_view);
        Button finishBtnView = this.finishButton;
        // The finish button gets its click handler only when the layout contains it. A click calls
        // onFinishClicked.
        if (finishBtnView != null) {
            finishBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckoutActivity_.this.onFinishClicked();
                }
            });
        }
        // The search field is reused under its styled type, so the view with id search_text must
        // be an NStyleEditText.
        mSearchText = (NStyleEditText) mSearchViewEditText;
        // init runs after every field above is assigned, so it can use any of the bound views.
        init();
        setTitle(R.string.title_checkout);
        // checkoutContainer and couponModule are used without a null check, so the layout must
        // contain both ids.
        checkoutContainer.setOnClickListener(new CheckoutClickListener(this));
        couponModule.setHost(this);
        // The checkout load is requested only after the views are bound, so the presenter's
        // results have modules to update.
        getPresenter().loadCheckout();
        // With the checkout contract toggle on, the drop shadow gets zero margins and the
        // read-contract button is shown with its listener. When the repository is absent or the
        // toggle is off, the button is hidden and the first margin argument is 32.
        if (toggleRepository != null && toggleRepository.getValue().checkoutContract()) {
            FunctionExtensionKt.setMargin(finishDropShadowView, 0, 0, 0, 0);
            ExtensionFunctionKt.show(contractButton);
            contractButton.setOnClickListener(new ContractClickListener(this));
        } else {
            FunctionExtensionKt.setMargin(finishDropShadowView, 32, 0, 0, 0);
            ExtensionFunctionKt.hide(contractButton);
        }
    }
}
