/*
 * Submits a secure login call through the presenter from a map of login values. The map's "code",
 * "code-verifier", "user", "password" and "otpCode" entries are cast to String, and a missing key
 * passes null. The response goes through the presenter's execute, tagged with an id array.
 */
package app.login;

import br.com.talbetra.model.request.login.LoginRequest;

import io.reactivex.functions.Consumer;

import java.util.Map;

import talbetra.com.napps.core.BasePresenter;

public final class LoginMapConsumer implements Consumer {
    /**
     * Only picks the id handed to execute: 0 sends 2, and any other value sends 0. The request
     * built is the same in both branches.
     */
    public final int handlerType;
    public final LoginPresenter2 presenter;
    @Override
    public final void accept(Object value) {
        switch (this.handlerType) {
            case 0: {
                BasePresenter basePresenter = this.presenter;
                Map loginData = (Map) value;
                // Only the user, password and OTP code go into the request body. The code and the
                // verifier are passed as separate arguments.
                basePresenter.execute(basePresenter.mApi.getServices().makeLoginSecure((String) loginData.get("code"), (String) loginData.get("code-verifier"), new LoginRequest((String) loginData.get("user"), (String) loginData.get("password"), (String) loginData.get("otpCode"))), new int[]{2});
                return;
            }
            default: {
                BasePresenter basePresenter = this.presenter;
                Map loginData = (Map) value;
                basePresenter.execute(basePresenter.mApi.getServices().makeLoginSecure((String) loginData.get("code"), (String) loginData.get("code-verifier"), new LoginRequest((String) loginData.get("user"), (String) loginData.get("password"), (String) loginData.get("otpCode"))), new int[]{0});
            }
        }
    }

    public LoginMapConsumer(LoginPresenter2 presenter, int handlerType) {
        this.handlerType = handlerType;
        this.presenter = presenter;
    }
}
