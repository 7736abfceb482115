/*
 * Copies the email field's text into the presenter when the field gains or loses focus.
 * EmailTextWatcher clears presenter.email on each edit, so the next focus change stores the new
 * text.
 */
package account.register;

import android.view.View;

import br.com.talbetra.uicomponents.text.TextUtils;

public class EmailFocusListener implements View.OnFocusChangeListener {
    public final RegisterAccountView view;

    public EmailFocusListener(RegisterAccountView registerAccountView) {
        this.view = registerAccountView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        RegisterAccountView registerAccountView = this.view;
        RegisterPresenter presenter = registerAccountView.presenter;
        String email = registerAccountView.emailEdit.getText().toString();
        // Empty text is never stored, and an address equal to the stored one is not rewritten.
        if (!TextUtils.isNullOrEmpty(email) && !email.equals(presenter.email)) {
            presenter.email = email;
        }
    }
}
