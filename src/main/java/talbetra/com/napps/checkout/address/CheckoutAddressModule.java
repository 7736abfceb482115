/*
 * A custom RelativeLayout that renders the checkout address section and serves as the view for a
 * CheckoutAddressPresenter, which it builds in its constructor. Address data arrives through
 * updateAddress, showAddressDetails or showAddressSummary. showCheckoutResponse also pushes a full
 * CheckoutResponse into the host activity's payment, order summary and delivery modules. Two
 * fields are shared state. address is reused when a network-error retry resubmits.
 * changeAddressPending blocks the detail and summary renderings until the next updateAddress,
 * which shows the change-address dialog and clears the flag. setHost must be called first, or
 * showCheckoutResponse only refreshes this module.
 */
package talbetra.com.napps.checkout.address;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import br.com.talbetra.ncard.opensea.personal.ModuleClickListener;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.google.gson.Gson;
import com.shoestock.R;

import util.StoresSuccessConsumer;

import kotlin.Lazy;
import kotlin.Unit;

import app.menu2.LoadingDialog;
import app.menu2.LoadingDialogFragment;

import talbetra.com.napps.checkout.address.info.AddressInfoView;
import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.Address;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.TempPaymentKt;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import br.com.talbetra.model.config.StoreConfig;
import talbetra.com.napps.model.database.Prefs_;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;

import rf.BaseCheckoutActivity;
import rf.CheckoutHost;

import sf.CheckoutAddressPresenter;

import sg.AddressFormatter;

import ue.CheckoutAddressView;

import kotlin.jvm.functions.Function2;

import org.koin.core.component.KoinComponent;

import localization.LocaleProvider;

import app.koin4.KoinHolder;

import org.koin.java.KoinJavaComponent;

public class CheckoutAddressModule extends RelativeLayout implements CheckoutAddressView, KoinComponent {
    public final RelativeLayout addressContainer;
    public final AddressInfoView addressInfoView;
    public final NStyleTextView changeButton;
    public final NStyleTextView descriptionView;
    public final NStyleTextView titleView;
    public final NStyleImageView iconView;
    public CheckoutAddressPresenter presenter;
    public LoadingDialog loadingDialog;
    public CheckoutHost host;
    public Address address;
    public static final int DEFAULT_CODE = 0;
    /**
     * Each of these Lazy fields resolves its dependency from Koin on the first getValue call.
     * restClient and paymentService are resolved during construction, when the presenter is
     * created.
     */
    public final Lazy<StoresSuccessConsumer> paymentService = KoinJavaComponent.inject(StoresSuccessConsumer.class);
    public final Lazy<AddressFormatter> addressFormatter = KoinJavaComponent.inject(AddressFormatter.class);

    /**
     * Set to true, this makes showAddressDetails and showAddressSummary return early. It also
     * makes the next updateAddress open the change-address dialog and then reset the flag.
     */
    public boolean changeAddressPending = false;
    /**
     * The default callback ignores both arguments and returns Unit.INSTANCE, so callers can invoke
     * it without a null check.
     */
    public Function2<Boolean, String, Unit> resultCallback = (changed, message) -> Unit.INSTANCE;
    public final Lazy<Prefs_> prefs = KoinJavaComponent.inject(Prefs_.class);
    public final Lazy<RestClient> restClient = KoinJavaComponent.inject(RestClient.class);

    public CheckoutAddressModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // module's root view becomes this layout's single child.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.module_checkout_address, this, false);
        addView(view);

        addressContainer = view.findViewById(R.id.module_address_container);
        addressInfoView = view.findViewById(R.id.address_info_view);
        changeButton = view.findViewById(R.id.module_address_change);
        descriptionView = view.findViewById(R.id.module_address_description);
        titleView = view.findViewById(R.id.module_address_title);
        iconView = view.findViewById(R.id.module_address_icon);
        changeButton.setOnClickListener(new ModuleClickListener(this));
        // The presenter is built last because it receives this module as its view, and the child
        // views must already be bound by then.
        presenter = new CheckoutAddressPresenter(restClient.getValue(),this, paymentService.getValue());
    }

    @Override
    public void hideChangeButton() {
        changeButton.setVisibility(GONE);
    }

    @Override
    public void showChangeButton() {
        changeButton.setVisibility(VISIBLE);
    }

    @Override
    public void showCheckoutResponse(CheckoutResponse response) {
        // The module's own address is refreshed even when no host is set. Only the host-side
        // updates below depend on setHost.
        updateAddress(response.getAddress());
        if(host == null) {
            return;
        }
        // The host must be a BaseCheckoutActivity. Any other CheckoutHost implementation fails this cast.
        BaseCheckoutActivity checkoutActivity = (BaseCheckoutActivity) host;
        checkoutActivity.updateCheckout(response);
        checkoutActivity.getPaymentController().refresh(response, false);
        checkoutActivity.paymentModule.bindPayment(
                response.getSelectedPaymentItem(),
                true,
                TempPaymentKt.filterToTempCard(response),
                checkoutActivity.getPaymentController().resolvePaymentOptions(response));
        checkoutActivity.orderSummary.update(response);
        checkoutActivity.deliveryModule.update(response, checkoutActivity);
        checkoutActivity.onCheckoutUpdated();
    }

    public final void showAddressDetails(Address address, int title) {
        // A pending address change takes precedence, so this read-only rendering is skipped until
        // updateAddress clears the flag.
        if(changeAddressPending) {
            return;
        }

        if(address == null) {
            return;
        }

        // The address is kept so that a retry from showNetworkError resubmits it.
        this.address = address;
        titleView.setText(title);
        String[] schedule = address.getBusinessHours();
        if(schedule != null) {
            for (String s : schedule) {
            }
        }
        // false selects the non-summary binding, while showAddressSummary passes true.
        addressInfoView.bindAddress(address, false);
        addressInfoView.setStoreName(address);
        descriptionView.setVisibility(GONE);
        changeButton.setVisibility(GONE);
    }

    public Scope currentScope() {
        // The root scope comes from the Koin instance that getKoin returns, which is the one held
        // by KoinHolder.
        return getKoin().getScopeRegistry().getRootScope();
    }

    public void updateAddress(Address address) {
        if(address == null) {
            return;
        }

        this.address = address;

        // The title is the formatted address, which replaces any string resource set by the other
        // show methods.
        titleView.setText(addressFormatter.getValue().format(address));

        if (!TextUtils.isNullOrEmpty(address.getAdditionalInfo())) {
            address.getAdditionalInfo().trim();
        }

        // Only the exact tags es-MX and es-AR take this branch; a locale with tag "es" falls
        // through to bindAddress. In this branch, street, number, neighborhood, city, state and
        // zip are each trimmed into the address_format_user string, and the info view is hidden.
        if ("es-MX".equals(LocaleProvider.getLocale().toLanguageTag()) || "es-AR".equals(LocaleProvider.getLocale().toLanguageTag())) {
            descriptionView.setText(getContext().getString(R.string.address_format_user,
                    TextUtils.trim(address.getStreetName()),
                    TextUtils.trim(address.getStreetNumber()),
                    TextUtils.trim(address.getNeighborhood()),
                    TextUtils.trim(address.getCity()),
                    TextUtils.trim(address.getState()),
                    TextUtils.trim(address.getZipCode())));
            addressInfoView.setVisibility(GONE);
        } else {
            addressInfoView.bindAddress(address, false);
        }
        // The change button is hidden only when the address explicitly forbids changes
        Boolean changeAddress = address.getChangeAddress();
        if (changeAddress != null && !changeAddress) {
            presenter.mView.hideChangeButton();
        } else {
            presenter.mView.showChangeButton();
        }
        // The store name is set in both locale branches, even when addressInfoView has been
        // hidden.
        addressInfoView.setStoreName(address);

        // For example, when the flag was set before a new checkout response arrives, the user sees
        // the warning dialog once the new address has been rendered.
        if(changeAddressPending) {
            showChangeAddressDialog();
        }

        // The flag is cleared whether or not the dialog was shown, so a later details or summary
        // call renders normally.
        changeAddressPending = false;
    }

    @Override
    public PaymentCheckout getGift() {
        return paymentService.getValue().getGift(prefs.getValue());
    }

    @Override
    public Koin getKoin() {
        return KoinHolder.INSTANCE.getKoin();
    }

    @Override
    public Prefs_ getPrefs() {
        return prefs.getValue();
    }

    @Override
    public StoreConfig getStoreConfig() {
        // The stored JSON is parsed on every call, so each call returns a new StoreConfig object.
        return new Gson().fromJson(prefs.getValue().storeConfig().get(), StoreConfig.class);
    }

    @Override
    public PaymentCheckout getVoucher() {
        return paymentService.getValue().getVoucher(prefs.getValue());
    }

    @Override
    public void hideLoading() {
        try {
            // Dismissal allows state loss, so hiding after the activity has saved its state does
            // not need the dialog to be restored.
            if (loadingDialog != null)
                loadingDialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            // Dialog errors are ignored.
        }
    }

    @Override
    public void showLoading() {
        // One dialog instance is created lazily and reused across showLoading calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment.LoadingDialogFragmentBuilder().build();
        }

        // The isAdded check prevents showing the same fragment twice. The context must be a
        // BaseActivity for this cast to succeed.
        if (!loadingDialog.isAdded())
            loadingDialog.showDialog((BaseActivity) getContext());
    }

    @Override
    public void showNetworkError(int requestCode) {
        // Any loading dialog is dismissed first, so it does not sit over the error prompt.
        hideLoading();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        dialogBuilder.setTitle(R.string.ops_title);
        // A non-cancelable dialog forces the user to choose between retrying and cancelling.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(R.string.network_error);
        dialogBuilder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The retry resubmits whatever address was last stored by updateAddress or
                // showAddressDetails, not the requestCode.
                presenter.submitAddress(address);
            }
        });
        // A null listener means cancel only dismisses the dialog.
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        try {
            dialogBuilder.show();
        } catch (Exception e) {
            // Dialog errors are ignored.
        }

    }

    public void setHost(CheckoutHost host) {
        this.host = host;
    }

    /**
     * Unlike showAddressDetails, this method does not store the address, so a later network retry
     * still uses the previous one.
     */
    public final void showAddressSummary(Address address, int title) {
        if (changeAddressPending) {
            return;
        }

        if(address == null) {
            return;
        }

        titleView.setText(title);
        addressInfoView.bindAddress(address, true);
        addressInfoView.setStoreName(address);
        changeButton.setVisibility(GONE);
        descriptionView.setVisibility(GONE);
    }

    public final void showChangeAddressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setTitle(getContext().getString(R.string.warn));
        builder.setCancelable(false);
        builder.setMessage(R.string.checkout_module_address_change_message);
        // The single confirm button has no listener, so it only dismisses the warning.
        builder.setPositiveButton(getContext().getString(R.string.dialog_ok_agree), null);
        try {
            builder.show();
        } catch (Exception e) {
            // Dialog errors are ignored.
        }
    }

}
