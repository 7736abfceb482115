/*
 * Shows a dialog that collects a name and email for a SKU and submits them as a TellMe request.
 * This class is the TellMeView handed to its own TellMeRequestPresenter: the OK handler reports
 * through presenter.mView cast to TellMeView, saves the contact to Prefs_, shows loading and
 * executes the API call, and the request presenter's result handlers call showSuccess or
 * showError. Loading, context and store config are forwarded to the wrapped BaseView.
 * showTellMeDialog must run before the success, error or field-error callbacks, since they use the
 * dialog and fields it sets.
 */
package app.pdp.listeners;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.ui.notification.NSNotification;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import errors.TellMeErrorReporter;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.pdp.TellMe;

public class TellMePresenter implements TellMeView {

    public BaseContract.BaseView view;
    public TellMeRequestPresenter presenterImpl;
    public String sku;
    public String productName = "";
    public AlertDialog dialog;
    public EditText nameField;
    public EditText emailField;
    public Prefs_ prefs;

    /**
     * The request presenter uses the constructor argument's Context; the prefs line needs the
     * view's Context to be a BaseActivity, or the cast throws ClassCastException.
     */
    public TellMePresenter(BaseContract.BaseView view) {
        presenterImpl = new TellMeRequestPresenter(RestClient_.getInstance_(view.getContext()), this);
        this.view = view;
        this.prefs = ((BaseActivity) getContext()).getPrefs();
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    /**
     * Closes the dialog, shows a success notification, then sends a tap event whose label is the
     * literal prefix joined straight to productName with no separator.
     */
    @Override
    public void showSuccess() {
        dialog.dismiss();
        NSNotification.builder(getContext())
                .success(R.string.tellme_success, getContext().getString(R.string.style_notification_success))
                .icon(2131231344)
                .show();

        BaseAnalytics_.getInstance_(view.getContext()).sendTap(
                "App - Produto",
                "avise_Valido" + productName);
    }

    /**
     * Stores the values that showTellMeDialog reads back to prefill the fields next time.
     */
    @Override
    public void saveContact(String userName, String userEmail) {
        prefs.tellmeName().put(userName);
        prefs.tellmeEmail().put(userEmail);
    }

    /**
     * Reached from handleResponseError and from showNetworkError; closes the dialog, reports the
     * product name and shows an error notification.
     */
    @Override
    public void showError() {
        dialog.dismiss();
        TellMeErrorReporter.report(view.getContext(), productName);
        NSNotification.builder(getContext())
                .error(R.string.tellme_error, getContext().getString(R.string.style_notification_error))
                .icon(2131230984)
                .show();
    }

    /**
     * Unlike showError the dialog stays open, so the user can correct the marked field, which also
     * takes focus.
     */
    @Override
    public void showEmailError() {
        TellMeErrorReporter.report(view.getContext(), productName);
        emailField.setError(view.getContext().getString(R.string.tellme_email_invalid));
        emailField.requestFocus();
    }

    /**
     * Same as showEmailError for the name field; when both checks fail in one click this runs
     * second, so focus ends on the name field.
     */
    @Override
    public void showNameError() {
        TellMeErrorReporter.report(view.getContext(), productName);
        nameField.setError(view.getContext().getString(R.string.tellme_name_invalid));
        nameField.requestFocus();
    }

    /**
     * sku and productName are stored first because the OK handler and the callbacks read the
     * fields, not these arguments.
     */
    public void showTellMeDialog(String sku, String productName) {

        this.sku = sku;
        this.productName = productName;

        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.DialogTheme);
        builder.setTitle(R.string.tellme_title);
        builder.setView(R.layout.view_tellme);
        // Null listeners keep the default button behaviour; the positive button's listener is
        // replaced once the dialog is shown, so a click no longer closes the dialog by itself.
        builder.setPositiveButton(R.string.ok, null);
        builder.setNegativeButton(R.string.cancel, null);
        dialog = builder.create();
        // The input fields and the OK button are looked up only once the dialog is shown, so
        // lookups and the click handler live in this listener.
        dialog.setOnShowListener(dialogInterface -> {
            Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

            this.nameField = this.dialog.findViewById(R.id.tellme_user);
            // Prefill order: a saved tellme name wins, otherwise the account user name, otherwise
            // empty text.
            nameField.setText(prefs.tellmeName().getOr(null) != null ? prefs.tellmeName().get() : prefs.userName().getOr(""));
            this.emailField = this.dialog.findViewById(R.id.tellme_email);
            emailField.setText(prefs.tellmeEmail().getOr(""));

            okButton.setOnClickListener(v -> {
                TellMeRequestPresenter presenter = presenterImpl;

                String name = nameField.getText().toString();
                String email = emailField.getText().toString();
                String selectedSku = this.sku;

                // Both checks run even when the first fails, so an empty name with a bad email
                // gives two field errors and no request.
                boolean valid = true;

                if (!TextUtils.isValidEmailAddress(email)) {
                    ((TellMeView) presenter.mView).showEmailError();
                    valid = false;
                }

                if (TextUtils.isNullOrEmpty(name)) {
                    ((TellMeView) presenter.mView).showNameError();
                    valid = false;
                }

                if (valid) {
                    ((TellMeView) presenter.mView).saveContact(name, email);

                    ((TellMeView) presenter.mView).showLoading();

                    // The request carries the sku captured when the dialog opened.
                    TellMe tellme = new TellMe();
                    tellme.setName(name);
                    tellme.setEmail(email);
                    tellme.setSku(selectedSku);
                    presenter.execute(presenter.mApi.getServices().tellme(tellme));
                }
            });
        });
        dialog.show();
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    /**
     * A network failure hides loading on the wrapped view, then takes the same path as a server
     * error.
     */
    @Override
    public void showNetworkError(int code) {
        view.hideLoading();
        showError();
    }

    @Override
    public StoreConfig getStoreConfig() {
        return view.getStoreConfig();
    }
}
