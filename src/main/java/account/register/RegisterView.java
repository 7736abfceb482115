/*
 * View contract for registration: shows email and password errors by string resource, sets the
 * email, builds the request and validates the form.
 */
package account.register;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.register.RegisterRequest;

public interface RegisterView extends BaseContract.BaseView {

    void showEmailError(int reason);

    void showPasswordError(int reason);

    void setEmail(String email);

    RegisterRequest getRegisterRequest();

    boolean validateForm();

}
