/*
 * Resets the presenter's stored email to an empty string on every text change in the email field,
 * so an old address is dropped until EmailFocusListener stores the edited text on the next focus
 * change.
 */
package account.register;

import android.text.Editable;
import android.text.TextWatcher;

public class EmailTextWatcher implements TextWatcher {
    public final RegisterAccountView view;

    public EmailTextWatcher(RegisterAccountView registerAccountView) {
        this.view = registerAccountView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.view.presenter.email = "";

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
