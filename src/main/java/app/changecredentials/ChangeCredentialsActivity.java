/*
 * Drives the change-credentials form. A click on either eye icon flips that field's password
 * masking, and a click on submit sends the fields for the current mode to
 * ChangeCredentialsPresenter. The presenter then calls back through ChangeCredentialsView to
 * toggle loading, show a toast or finish with a result. The view fields are public and never
 * assigned in this class, so they must be set before any click or callback arrives. The
 * CustomerView callback fills the e-mail field from the customer.
 */
package app.changecredentials;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.customer.CustomerPresenter;
import app.customer.CustomerView;
import app.di.service.ServiceLocator;
import app.menu2.LoadingDialog;
import app.menu2.LoadingDialogFragment;
import app.updatedata.UpdateDataApi;

import br.com.talbetra.login.auth.domain.MakeLoginLorneRelUseCase;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import com.shoestock.R;

import java.util.ArrayList;

import kotlin.Lazy;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.register.CustomerResponse;

/**
 * Change-password / change-e-mail screen. ChangeEmailPasswordActivity_ binds the views, builds the
 * presenters and shows the form that mode picks (0 password, anything else e-mail); this class
 * handles the eye toggles, the icons beside the fields and the submit.
 */
public class ChangeCredentialsActivity extends BaseActivity implements View.OnClickListener, ChangeCredentialsView, CustomerView {

    /** Result extra that MyAccountFragment shows as feedback. */
    public static final String SUCCESS_MESSAGE = "talbetra.com.napps.myaccount.changepassword.SUCCESS_MESSAGE";

    public int mode;
    public LinearLayout containerLayout;
    public LinearLayout secondaryLayout;
    public RelativeLayout contentLayout;
    public EditText emailField;
    public EditText currentPasswordField;
    public EditText newPasswordField;
    public EditText passwordField;
    public TextView titleText;
    public NStyleImageView emailIcon;
    public NStyleImageView passwordIcon;
    public NStyleImageView confirmIcon;
    public NStyleImageView closeIcon;
    public NStyleImageView currentPasswordToggle;
    public NStyleImageView newPasswordToggle;
    public NStyleImageView infoIcon;
    public ProgressButton submitButton;
    public NStyleSwitch newsletterSwitch;
    public ChangeCredentialsPresenter changeCredentialsPresenter;
    public CustomerPresenter customerPresenter;
    public final Lazy<UpdateDataApi> credentialsRepository = ServiceLocator.inject(UpdateDataApi.class);
    public final Lazy<MakeLoginLorneRelUseCase> customerRepository = ServiceLocator.inject(MakeLoginLorneRelUseCase.class);
    /**
     * Created on the first showLoading and reused afterwards; hideLoading only dismisses it, so
     * the same instance is shown again on later loads.
     */
    public LoadingDialog loadingDialog;

    /** Marks the icon beside a field while the field holds text. */
    public TextWatcher createTextWatcher(final NStyleImageView icon) {
        // Only afterTextChanged acts, so the icon follows the final content: typing one character
        // selects it, and deleting back to empty deselects it.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                icon.setSelected(s.length() > 0);
            }
        };
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity, so a click from any view that isn't one of these three
        // fields does nothing.
        if (view == currentPasswordToggle) {
            togglePassword(currentPasswordField, currentPasswordToggle);
        } else if (view == newPasswordToggle) {
            togglePassword(newPasswordField, newPasswordToggle);
        } else if (view == submitButton) {
            // Password mode sends the current and new password fields. Any other mode passes
            // emailField, passwordField and the newsletter switch to changeEmail, in that order.
            if (mode == 0) {
                changeCredentialsPresenter.changePassword(currentPasswordField.getText().toString(),
                        newPasswordField.getText().toString());
            } else {
                changeCredentialsPresenter.changeEmail(emailField.getText().toString(),
                        passwordField.getText().toString(), newsletterSwitch.isChecked());
            }
        }
    }

    // shows or hides the password of the field; the eye is selected while the password shows
    private void togglePassword(EditText field, NStyleImageView toggle) {
        // A field counts as masked only while its transformation is a
        // PasswordTransformationMethod. A null or any other transformation counts as shown, so the
        // first tap on such a field masks it.
        boolean hidden = field.getTransformationMethod() instanceof PasswordTransformationMethod;
        field.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation changes.
        field.setSelection(field.getText().length());
        // The eye ends up selected exactly when the field was masked before the tap, which means
        // it now shows its text.
        toggle.setSelected(hidden);
    }

    @Override
    public void showCustomer(CustomerResponse customer) {
        emailField.setText(customer.getEmail());
    }

    @Override
    public void showEmailConfirmation(String email) {
        Toast.makeText(this, email, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSuccessFeedback(String message) {
        // The message travels back in the SUCCESS_MESSAGE extra with RESULT_OK before the activity
        // closes.
        setResult(Activity.RESULT_OK, new Intent().putExtra(SUCCESS_MESSAGE, message));
        finish();
    }

    @Override
    public void showUpdateError() {
        Toast.makeText(this, R.string.error_dialog_generic, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // The dialog is built and made non-cancelable only once. The isAdded check keeps the same
        // fragment from being added twice when showLoading runs again before hideLoading.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment.LoadingDialogFragmentBuilder().build();
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isAdded()) {
            loadingDialog.showDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss lets the dismissal go through even after the activity has
            // saved its state, since a response can arrive late.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        // BaseActivity.sendManualScreenView reads four dimensions.
        return new ArrayList<>(java.util.Arrays.asList("", "", "", ""));
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        return "";
    }

    @Override
    public String screenClass() {
        return "";
    }

    @Override
    public String screenName() {
        return "";
    }
}
