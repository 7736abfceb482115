/*
 * A LinearLayout holding the email and password fields of account registration. It validates both
 * fields, builds a RegisterRequest from their raw text, shows field errors through the presenter's
 * view and swaps the password between two input types when the icon is clicked. Fields, context
 * and presenter are assigned from outside and must be set before these methods run. The loading
 * and network-error callbacks do nothing.
 */
package account.register;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.register.RegisterRequest;

public class RegisterAccountView extends LinearLayout implements RegisterView, View.OnClickListener {

    public EditText emailEdit;

    public EditText passwordEdit;

    public NStyleImageView passwordIcon;

    public RegisterPresenter presenter;

    public Context context;

    public RestClient restClient;

    public RegisterAccountView(Context context) {
        super(context);
    }

    @Override
    public void showEmailError(int reason) {

        // Each error also moves focus to its field, so the error shown last ends up focused.
        emailEdit.setError(context.getString(reason));
        emailEdit.requestFocus();
    }

    @Override
    public void showPasswordError(int reason) {
        passwordEdit.setError(context.getString(reason));
        passwordEdit.requestFocus();
    }

    @Override
    public void setEmail(String email) {
        emailEdit.setText(email);
    }

    @Override
    public RegisterRequest getRegisterRequest() {

        // Text is sent as typed, with no trimming or checks, so validateForm should pass first.
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setEmail(emailEdit.getText().toString());
        registerRequest.setPassword(passwordEdit.getText().toString());

        return registerRequest;
    }

    // Toggles between a visible and a hidden password
    @Override
    public void onClick(View view) {
        // Any input type other than 144, including the starting one, is switched to 144 with the
        // active icon style.
        if (passwordEdit.getInputType() == 144) {
            passwordIcon.setStyle(context.getString(R.string.style_register_password_icon));
            passwordEdit.setInputType(129);
        } else {
            passwordIcon.setStyle(context.getString(R.string.style_register_password_active_icon));
            passwordEdit.setInputType(144);
        }
    }

    @Override
    public boolean validateForm() {
        String email = emailEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        boolean passwordValid;
        if (!TextUtils.isNullOrEmpty(password) && password.length() >= 6) {
            passwordValid = true;
        } else {
            ((RegisterView) presenter.mView).showPasswordError(R.string.register_password_error);
            passwordValid = false;
        }

        boolean valid = false;
        if (TextUtils.isNullOrEmpty(email)) {
            ((RegisterView) presenter.mView).showEmailError(R.string.register_required_field_error);
        } else if (!TextUtils.isValidEmailAddress(email)) {
            ((RegisterView) presenter.mView).showEmailError(R.string.register_message_email_error);
        } else {
            valid = passwordValid;
        }
        return valid;
    }

    @Override
    public StoreConfig getStoreConfig() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError(int errorMessage) {

    }

}
