/*
 * Renders the order confirmation screen through ConfirmationView. Each show method fills one text
 * view and then reveals the matching container, so a payment block stays hidden unless its method
 * is called. showMessage formats the text with the order code as the first argument and bolds that
 * code. The Multiplus button also serves as the loading indicator for the points request. The view
 * fields and the presenter are assigned outside this class, and boldStyleSpan may stay null, in
 * which case no text is bolded.
 */
package confirmationui;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import com.google.gson.Gson;
import com.shoestock.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import affinion.AffinionFragment;
import common.CurrencyFormatter;
import kotlin.Lazy;

import talbetra.com.napps.checkout.address.CheckoutAddressModule;
import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BottomNavigationActivity_;
import app.di.service.ServiceLocator;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.Address;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.DepositData;
import talbetra.com.napps.model.database.Prefs_;

/**
 * The order confirmation screen: one block per payment type, each hidden until the presenter's
 * rules pick it, with the order code in bold.
 */
public abstract class BaseConfirmationActivity extends BaseActivity implements ConfirmationView {

    public RestClient restClient;
    public CheckoutResponse confirmResponse;
    public ConfirmationPresenter presenter;
    /**
     * One span is shared by every showMessage call; when it is null the order code appears in
     * plain text.
     */
    public StyleSpan boldStyleSpan;
    public final Lazy<Prefs_> lazyPreferences = ServiceLocator.lazy(Prefs_.class);
    public final Lazy<Gson> lazyGson = ServiceLocator.lazy(Gson.class);
    public AffinionFragment affinionFragment;
    public final String affinionFragmentTag = "affinion_fragment";
    public final String affinionBackStackName = "affinion";

    public TextView billetExpirationView;
    public TextView oxxoMessageView;
    public TextView cardObsView;
    public TextView emailView;
    public TextView giftObsView;
    public TextView voucherObsView;
    public TextView cashOnDeliveryMessageView;
    public TextView depositObsView;
    public TextView multiplusTitleView;
    public TextView multiplusObsView;
    public NStyleButton keepShoppingButton;
    public NStyleButton rateAppButton;
    public NStyleButton invoiceFormButton;
    public LinearLayout billetContainer;
    public LinearLayout cardContainer;
    public LinearLayout cashOnDeliveryContainer;
    public LinearLayout depositContainer;
    public LinearLayout oxxoContainer;
    public LinearLayout giftContainer;
    public LinearLayout multiplusFullContainer;
    public LinearLayout voucherContainer;
    public ImageView npsBannerView;
    public ProgressButton receiveMultiplusPointsButton;
    public CheckoutAddressModule addressView;
    public NStyleLinearLayout collectOnZenmeroAddressView;

    /**
     * Back to the home screen, leaving the finished checkout out of the back stack.
     */
    public void keepShopping() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task before home
        // starts, so Back from home cannot reach the confirmation or checkout screens. finish()
        // ends this screen at once.
        BottomNavigationActivity_.intent(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
        finish();
    }

    /**
     * The message of resId with its first argument, the order code, in bold.
     */
    private void showMessage(View container, TextView view, int resId, String orderCode, Object... more) {
        // args puts the order code first and the extras after it, so every string resource used
        // here must take the order code as its first format argument. For the billet, more is
        // {barCode}, so args becomes {orderCode, barCode}.
        Object[] args = new Object[more.length + 1];
        args[0] = orderCode;
        System.arraycopy(more, 0, args, 1, more.length);
        String text = getString(resId, args);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // indexOf bolds only the first match, so if the template text already contains the code
        // earlier, that earlier spot is the one bolded. A null code skips bolding.
        int start = orderCode != null ? text.indexOf(orderCode) : -1;
        if (start >= 0 && boldStyleSpan != null) {
            builder.setSpan(boldStyleSpan, start, start + orderCode.length(), 0);
        }
        view.setText(builder);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreditCardConfirmation(String orderCode) {
        showMessage(cardContainer, cardObsView, R.string.confirmation_card_obs, orderCode);
    }

    @Override
    public void showBilletConfirmation(String barCode, String orderCode) {
        showMessage(billetContainer, billetExpirationView, R.string.confirmation_billet_obs, orderCode, barCode);
    }

    @Override
    public void showDepositConfirmation(String orderCode, DepositData depositData) {
        // The total is in currency units here; the formatter takes cents.
        String total = CurrencyFormatter.format((int) Math.round(depositData.getTotalAmount() * 100));
        // This rounds rather than truncates. 19.99 times 100 can come out just below 1999 in
        // floating point, and a plain cast would give 1998 cents. The account name follows the
        // total as the third format argument.
        showMessage(depositContainer, depositObsView, R.string.confirmation_deposit_obs, orderCode, total,
                depositData.getName());
    }

    @Override
    public void showOxxoConfirmation(String barCode, String orderCode) {
        showMessage(oxxoContainer, oxxoMessageView, R.string.confirmation_oxxo_message, orderCode, barCode);
    }

    @Override
    public void showCashOnDeliveryConfirmation(String orderCode) {
        showMessage(cashOnDeliveryContainer, cashOnDeliveryMessageView, R.string.confirmation_cash_on_delivery_message,
                orderCode);
    }

    @Override
    public void showGiftCardConfirmation(String orderCode) {
        showMessage(giftContainer, giftObsView, R.string.confirmation_gift_obs, orderCode);
    }

    @Override
    public void showVoucherConfirmation(String orderCode) {
        showMessage(voucherContainer, voucherObsView, R.string.confirmation_voucher_obs, orderCode);
    }

    @Override
    public void showEmail(String email) {
        // Unlike the payment blocks, the email line has no separate container and nothing in it is
        // bolded.
        emailView.setText(getString(R.string.confirmation_email, email));
        emailView.setVisibility(View.VISIBLE);
    }

    /**
     * The banner opens the store's satisfaction survey for this customer and order.
     */
    @Override
    public void showNpsBanner(final String npsStoreId, final String customerUuid, final String orderCode) {
        npsBannerView.setVisibility(View.VISIBLE);
        // The URL is built when the banner is tapped, filling nps_url with the store id, the
        // customer uuid and the order code in that order.
        npsBannerView.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.nps_url, npsStoreId, customerUuid, orderCode)))));
    }

    @Override
    public void showMultiplusPoints(String title, String rule) {
        multiplusTitleView.setText(title);
        multiplusObsView.setText(rule);
        multiplusFullContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Once the points are requested the button can't ask again.
     */
    @Override
    public void showMultiplusRequested() {
        receiveMultiplusPointsButton.setEnabled(false);
    }

    /**
     * An order collected at a pickup store shows the store block instead of the delivery address.
     */
    @Override
    public void showAddress(Address address, boolean collectOnZenmero) {
        // Each branch hides the other view, so a later call with the opposite flag never leaves
        // both visible. The address is read only in the delivery branch.
        if (collectOnZenmero) {
            addressView.setVisibility(View.GONE);
            collectOnZenmeroAddressView.setVisibility(View.VISIBLE);
        } else {
            collectOnZenmeroAddressView.setVisibility(View.GONE);
            addressView.showAddressSummary(address, R.string.title_checkout_address);
            addressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInvoiceButton() {
        invoiceFormButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The loading state is drawn on the Multiplus button itself, not over the whole screen.
        receiveMultiplusPointsButton.startProgress();
    }

    @Override
    public void hideLoading() {
        receiveMultiplusPointsButton.stopProgress();
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String pageLocation() {
        // getClass() returns the concrete subclass, so each confirmation variant reports its own
        // simple name here and in screenClass.
        return getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        // The page type and screen name are fixed strings shared by every subclass.
        return "checkout";
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenName() {
        return "checkout/finalizar-pedido/confirmacao";
    }
}
