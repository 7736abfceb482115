/*
 * Lets the user pick a bank and then a card brand, and lists the installment options for that
 * pair, with a promo badge on the rows that qualify. init builds the presenter and starts the
 * load, and the presenter calls back through the view interface to show loading, an error with
 * retry, or the bank list. Position 0 of both spinners is a prompt, so a real item at position p
 * maps to list index p - 1. Picking a bank asks the presenter for that bank's flags, while picking
 * a flag reads the presenter's banks and paymentPromo directly and fills installmentsContainer
 * with InstallmentView rows.
 */
package app.installments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import kotlin.collections.CollectionsKt;

import analytics.AnalyticsTracker;
import app.menu2.LoadingDialog;
import app.menu2.LoadingDialogFragment;
import app.util.CustomerPreferences;
import app.util.PriceFormatKt;

import br.com.talbetra.feature_payment_promo.presentation.PaymentPromoDiscountView;
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount;
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoForSimulatedInstallmentsUseCaseImpl;
import br.com.talbetra.model.simulateinstallment.FlagCard;
import br.com.talbetra.model.simulateinstallment.InstallmentOption;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.view.EmptyView;

/**
 * <p>
 * Activity to display all installment options for a card brand
 * </p>
 */

public class SimulateInstallmentsActivity extends BaseActivity implements SimulateInstallmentsView {

    public String skuId;
    public int quantity;
    public String productId;
    public String trackingLabel;

    public ScrollView scrollView;

    public Spinner bankSpinner;

    public Spinner flagSpinner;

    public EmptyView emptyView;

    public ImageView chevronImage;

    public View divider;

    public NStyleTextView titleText;

    public LinearLayout installmentsContainer;

    public RestClient restClient;

    public SimulateInstallmentsPresenter presenter;
    public LoadingDialog loadingDialog;

    @Override
    public void init() {
        super.init();

        showOptionMenu(false);
        setToolbarIconClose(getString(R.string.style_toolbar_default));
        setTitle(R.string.simulate_installments_activity_title);

        // restClient, productId, skuId and quantity must be set before init runs, because the
        // presenter is built with restClient and the first load uses the other three. Missing ids
        // or a zero quantity make the presenter close the screen.
        presenter = new SimulateInstallmentsPresenter(restClient, this, new GetPaymentPromoForSimulatedInstallmentsUseCaseImpl());
        presenter.loadInstallments(productId, skuId, quantity);
    }

    // Methods implemented for SimulateInstallmentsView Interface.

    @Override
    public void showLoading() {

        // The null check keeps a second call from stacking another dialog. hideLoading clears the
        // field, so the next load shows a fresh dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment.LoadingDialogFragmentBuilder().build();
            loadingDialog.setCancelable(false);
            loadingDialog.showDialog(this);
        }
    }

    @Override
    public void hideLoading() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showNetworkError(int tryCounter) {

        // Ends the loading state and replaces the scroll view with the retry view that showOps
        // builds.
        hideLoading();
        showOps();
    }

    @Override
    public void showBanks(List<String> bankNames) {

        // Showing the bank list also undoes an earlier error state, so a successful retry brings
        // the scroll view back.
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        final ArrayAdapter<String> bankAdapter = new ArrayAdapter<>(this, R.layout.spinner_installments_item, bankNames);
        bankSpinner.setAdapter(bankAdapter);

        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                AnalyticsTracker.trackEvent(SimulateInstallmentsActivity.this, "credito_banco", trackingLabel);

                // Position 0 is the prompt. Choosing it returns the flag spinner to its prompt,
                // replaces its entries with the prompt alone and clears the rows, so no flag from
                // the earlier bank stays selectable.
                if (i == 0) {
                    flagSpinner.setSelection(0);
                    presenter.resetFlags();
                    clearResults();
                    return;
                }

                presenter.onBankSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void autoSelectBank() {
        // With a single bank, the chooser, its divider and its chevron are hidden, and position 1
        // (the first real bank) is selected. onBankSelected(1) then loads that bank's flags as if
        // the user had picked it.
        bankSpinner.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        chevronImage.setVisibility(View.GONE);
        chevronImage.setClickable(false);
        bankSpinner.setSelection(1);
        presenter.onBankSelected(1);
    }

    @Override
    public void showOps() {

        emptyView.showOpsError();
        emptyView.setMessage(R.string.network_error);
        // The retry button repeats the same load, reading productId, skuId and quantity from the
        // fields when it is clicked.
        emptyView.setAction(R.string.try_again, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadInstallments(productId, skuId, quantity);
            }
        });

        emptyView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void showFlags(List<String> flagCardNames) {

        ArrayAdapter<String> flagCardAdapter = new ArrayAdapter<>(this, R.layout.spinner_installments_item, flagCardNames);
        flagSpinner.setAdapter(flagCardAdapter);

        flagSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Each showFlags call installs a new listener, so this flag starts false again. The
            // first callback after a new adapter is set is not tracked, and later selections are.
            public boolean initialized = false;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (initialized) {
                    AnalyticsTracker.trackEvent(SimulateInstallmentsActivity.this, "credito_bandeira", trackingLabel);
                }

                initialized = true;

                if (i > 0) {
                    int selectedBankPosition = bankSpinner.getSelectedItemPosition();

                    // Flag position i maps to flagCards index i - 1 of bank selectedBankPosition -
                    // 1. For example, bank position 2 and flag position 1 read
                    // banks[1].getFlagCards()[0].
                    if (selectedBankPosition > 0 && i > 0 && !CustomerPreferences.isListEmpty(presenter.banks)) {
                        int bankIndex = selectedBankPosition - 1;
                        FlagCard flagCard = presenter.banks.get(bankIndex).getFlagCards().get(i - 1);

                        if (flagCard != null && !CustomerPreferences.isListEmpty(flagCard.getInstallmentOptions())) {
                            // Old rows are removed before new ones are added, so changing the flag
                            // replaces the list instead of adding to it.
                            presenter.mView.clearResults();
                            Resources resources = presenter.mView.getContext().getResources();

                            for (int index = 0; index < flagCard.getInstallmentOptions().size(); index++) {
                                InstallmentOption option = flagCard.getInstallmentOptions().get(index);

                                if (option != null) {
                                    String installment = resources.getString(R.string.simulate_installments_text,
                                            option.getNumberOfInstallments(),
                                            PriceFormatKt.formatPrice(option.getAmountInCents()));
                                    // The header is set once per non-null option, always with the
                                    // same bank and flag names.
                                    presenter.mView.showTitle(presenter.banks.get(bankIndex).getName(), flagCard.getName());

                                    // Cash promos apply to the first option only, others up to the promo's installment number.
                                    PaymentPromoDiscount paymentPromo = presenter.paymentPromo;
                                    // Example: a non-cash promo with installment number 3 gives
                                    // indexes 0, 1 and 2, so the first three rows get the badge.
                                    // With ON_CASH only index 0 qualifies, and a null promo gives
                                    // plain rows.
                                    boolean showPromo = paymentPromo != null
                                            && (("ON_CASH".equals(paymentPromo.getPaymentType()) && index == 0)
                                            || (!"ON_CASH".equals(paymentPromo.getPaymentType())
                                            && index <= paymentPromo.getInstallmentNumber() - 1));

                                    if (showPromo) {
                                        presenter.mView.showInstallmentWithPromo(installment, presenter.paymentPromo);
                                    } else {
                                        presenter.mView.showInstallment(installment);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Position 0 is the flag prompt, so no rows are shown.
                    clearResults();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void showInstallment(String installment) {

        titleText.setVisibility(View.VISIBLE);

        // The row is created in code rather than inflated from XML, so onFinishInflate is called
        // by hand to inflate its layout and bind titleText. Without that call, titleText would
        // still be null on the next line.
        InstallmentView installmentView = new InstallmentView(this);
        installmentView.onFinishInflate();
        installmentView.titleText.setText(installment);

        installmentsContainer.addView(installmentView);
    }

    @Override
    public void showInstallmentWithPromo(String installment, PaymentPromoDiscount paymentPromo) {

        titleText.setVisibility(View.VISIBLE);

        InstallmentView installmentView = new InstallmentView(this);
        installmentView.onFinishInflate();
        installmentView.titleText.setText(installment);
        // Works like showInstallment, and also sets the row's promo view to the installments
        // placement and binds it to the promo.
        installmentView.paymentPromoView.setType(PaymentPromoDiscountView.PromoPlace.INSTALLMENTS).bind(paymentPromo);

        installmentsContainer.addView(installmentView);
    }

    @Override
    public void clearResults() {
        // Hides the header as well, so an empty result shows neither title nor rows.
        titleText.setVisibility(View.GONE);
        installmentsContainer.removeAllViews();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String pageType() {
        return "simular-parcelas";
    }

    @Override
    public String screenName() {
        return "/pdp/simular-parcelas";
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public void showTitle(String bankName, @NonNull String flagName) {

        // Builds "flag/bank": flag "A" and bank "B" give "A/B", and a null bank leaves just the
        // flag. The result is then placed into the title string resource.
        StringBuilder title = new StringBuilder(flagName);

        if (bankName != null) {
            title.append("/").append(bankName);
        }

        titleText.setText(getString(R.string.simulate_installments_title, title.toString()));
    }

    // Activity Lifecycle

    @Override
    public void finish() {
        // Every finish, including the ones from the home button and from close(), records the back
        // event before the screen leaves.
        AnalyticsTracker.trackEvent(this, "credito_voltar", trackingLabel);

        // The exit animation is set right after super.finish so it applies to this closing
        // transition.
        super.finish();

        ((Activity) getContext()).overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button records its own action and then finishes, which records the back
                // event too. The super call still runs for the home item.
                AnalyticsTracker.trackAction(this, "credito_voltar_App - Produto");
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
