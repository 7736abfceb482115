/*
 * Shows a zip-code field that looks up shipping options for the cart. The constructor inflates the
 * layout, wires the clear button, the input mask and zipCodeWatcher, then hides the module and
 * creates the ShippingCalcPresenter. When the unmasked zip reaches the configured length, the
 * watcher asks the presenter to calculate. The presenter answers through the ShippingCalcView
 * callbacks: loading state, one row per seller option, error dialogs, and onShippingCalculated,
 * which saves the zip and forwards the cart response. currentZipCode is shared between the watcher
 * and the network-error retry.
 */
package talbetra.com.napps.cart.shippingcalc;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager;
import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.ui.notification.NSNotification;
import br.com.talbetra.uicomponents.animation.AnimationUtils;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;
import br.com.talbetra.uicomponents.text.MaskUtil;

import com.google.gson.Gson;
import com.shoestock.R;

import listeners.ClearZipClickListener;

import cartitems.CartActionsListener;
import cartitems.CartShippingListener;

import injection.LazyInjector;

import kotlin.Lazy;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.Seller;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.cart.CartResponse;
import talbetra.com.napps.model.checkout.Shipping;
import talbetra.com.napps.model.config.StoreConfig;
import talbetra.com.napps.model.database.Prefs_;

import shippingoptions.SellerShippingView;

import shipping.ShippingCalcPresenter;
import shipping.ShippingCalcView;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;

import components.KoinAccess;

import globals.KoinApp;

public class ShippingCalcModule extends RelativeLayout
        implements ShippingCalcView, KoinAccess {

    /**
     * Each dependency is resolved on its first getValue; the constructor already forces gson and
     * the REST client when it builds the presenter.
     */
    public final Lazy<Gson> gsonLazy = LazyInjector.inject(Gson.class);
    public final Lazy<Prefs_> prefsLazy = LazyInjector.inject(Prefs_.class);
    public final Lazy<RestClient> restClientLazy = LazyInjector.inject(RestClient.class);

    public NStyleEditText zipCodeField;
    public NStyleImageView clearButton;
    public LinearLayout shippingOptions;
    public ProgressButton progressButton;
    public NStyleImageView loadingView;

    public String currentZipCode;
    public ShippingCalcPresenter presenter;

    /**
     * Must be set to a CartShippingListener before a calculation completes, because
     * onShippingCalculated casts it to that type.
     */
    public CartActionsListener cartListener;

    public ShippingCalcModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.module_shipping_calc, this, false);

        addView(root);

        zipCodeField = root.findViewById(R.id.module_shipping_calc_zip_code);
        clearButton = root.findViewById(R.id.module_shipping_calc_clear_btn);
        shippingOptions = root.findViewById(R.id.module_shipping_calc_shipping_options);
        progressButton = root.findViewById(R.id.module_shipping_calc_progress_button);
        loadingView = root.findViewById(R.id.progress_button_loading);

        clearButton.setOnClickListener(new ClearZipClickListener(this));
        // The watcher compares unmasked text, so separators inserted by the mask watcher do not
        // count as a zip change.
        zipCodeField.addTextChangedListener(zipCodeWatcher);
        zipCodeField.addTextChangedListener(
                MaskUtil.insert(getContext().getString(R.string.zip_mask), zipCodeField));

        // Starts hidden; it appears only if some caller sets it visible.
        setVisibility(GONE);

        String color = NStyleUtils.getProperty("background",
                NStyleUtils.getThemeProperty(getContext().getString(R.string.style_loading_progress),
                        SharedPreferencesManager.getStyleableConfiguration(getContext())));
        // A custom loading background is applied only when the theme yields a valid color. The
        // cast requires the context to be a BaseActivity.
        if (NStyleUtils.validateColor(color)) {
            Drawable progress = AnimationUtils.progressButton((BaseActivity) getContext(), Color.parseColor(color));
            loadingView.setBackground(progress);
        }

        presenter = new ShippingCalcPresenter(restClientLazy.getValue(), this, gsonLazy.getValue());

    }

    // Requests shipping once the unmasked zip is complete; clears the options while it is shorter
    public TextWatcher zipCodeWatcher = new TextWatcher() {
        // Field initializers run after super(context, attrs), so getContext works here, and the
        // watcher exists before the constructor adds it.
        public final int zipLength = getContext().getResources().getInteger(R.integer.zip_length);
        public String previousZip = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // Example with zipLength 8: typing the eighth digit gives 8 unmasked digits against a
            // previous 7, so it calculates. Deleting one gives 7, which clears the options and
            // shows the clear button. Text longer than 8 digits, or unchanged digits, does
            // nothing.
            String zip = MaskUtil.unmask(s.toString());

            if (!zip.equals(MaskUtil.unmask(previousZip))) {
                if (zip.length() == zipLength) {
                    presenter.calculateShipping(zip);
                    // Holds the masked text; the retry unmasks it again.
                    currentZipCode = s.toString();
                    previousZip = zip;
                } else if (zip.length() < zipLength) {
                    clearButton.setVisibility(zip.isEmpty() ? View.GONE : View.VISIBLE);
                    shippingOptions.removeAllViews();
                    previousZip = zip;
                }
            }
        }
    };

    @Override
    public Scope currentScope() {
        return Scope.e;
    }

    @Override
    public Koin getKoin() {
        return KoinApp
                .get()
                .koin;
    }

    @Override
    public Prefs_ getPrefs(){
        return prefsLazy.getValue();
    }

    @Override
    public StoreConfig getStoreConfig(){
        // Parses the stored JSON on every call; nothing is cached.
        return gsonLazy.getValue().fromJson(prefsLazy.getValue().storeConfig().get(), StoreConfig.class);
    }

    @Override
    public void showLoading() {
        // Hides the clear button while loading, and hideLoading always shows it again.
        clearButton.setVisibility(View.GONE);
        progressButton.startProgress();
    }

    @Override
    public void hideLoading() {
        progressButton.stopProgress();
        clearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearShippingOptions() {
        shippingOptions.removeAllViews();
    }

    @Override
    public void showNetworkError(int errorCode) {
        String button = getContext().getString(R.string.try_again);
        String title = getContext().getString(R.string.ops_title);
        String message = getContext().getString(R.string.network_error);

        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Retries with the last complete zip, not whatever is in the field now.
                presenter.calculateShipping(MaskUtil.unmask(currentZipCode));
            }
        };

        // Not cancelable, so the user must choose retry or cancel; cancel runs
        // retryDismissListener to stop the progress.
        new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(button, retryListener)
                .setNegativeButton(R.string.cancel, retryDismissListener)
                .show();
    }

    @Override
    public void addShippingOption(Seller seller, Shipping shipping) {
        SellerShippingView shippingView = new SellerShippingView(getContext());
        shippingView.bind(seller, shipping);
        // Rows accumulate until clearShippingOptions, reset or a shorter zip removes them.
        shippingOptions.addView(shippingView);
    }

    @Override
    public void showError(String msg) {
        NSNotification.builder(getContext())
                .error(msg, getContext().getString(R.string.style_notification_error))
                .icon(2131230948)
                .show();
    }

    @Override
    public void onShippingCalculated(CartResponse cartResponse) {
        // Saves the zip carried by the response rather than the field text.
        prefsLazy.getValue().lastZipCode().put(cartResponse.getZipCode());

        ((CartShippingListener) cartListener).onCartUpdated(cartResponse);
    }

    public DialogInterface.OnClickListener retryDismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            hideLoading();
        }
    };

    @Override
    public void reset() {
        // Clears only the options. The field text, currentZipCode and the watcher's previousZip
        // stay, so retyping the same zip triggers no new calculation.
        shippingOptions.removeAllViews();
    }

    /**
     * Returns the masked form, or null before any complete zip was entered.
     */
    public String getCurrentZipCode() {
        return currentZipCode;
    }
}
