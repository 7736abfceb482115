/*
 * Presenter for the register view. It keeps the email shared with the email field's listeners and
 * turns a register response into a duplicated-email error when needed.
 */
package account.register;

import com.shoestock.R;

import app.util.CustomerPreferences;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.register.UserResponse;

public class RegisterPresenter extends BasePresenter {

    /**
     * Set to the field's text by EmailFocusListener on focus changes and cleared to "" by
     * EmailTextWatcher on each edit.
     */
    public String email;

    public RegisterPresenter(RestClient restClient, RegisterView registerView) {
        super(restClient, registerView);
    }

    @Override
    public void handleResponseError(Object error) {

    }

    /**
     * Only a missing response or one that carries errors shows the duplicated-email error.
     */
    @Override
    public void handleResponse(Object response) {
        UserResponse userResponse = (UserResponse) response;
        // Any non-empty error list counts, whatever the errors say.
        if (userResponse == null || !CustomerPreferences.isListEmpty(userResponse.getErrors())) {
            ((RegisterView) mView).showEmailError(R.string.register_message_duplicated_error);
        }
    }

}
