package account.register;

import com.shoestock.R;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;

public class RegisterPresenter extends BasePresenter {

    public String email;

    public RegisterPresenter(RestClient restClient, RegisterView registerView) {
        super(restClient, registerView);
    }

    @Override
    public void handleResponseError(Object error) {

    }

    /**
     * Every response, whatever its content, shows the duplicated-email error.
     */
    @Override
    public void handleResponse(Object response) {
        ((RegisterView) mView).showEmailError(R.string.register_message_duplicated_error);
    }

}
