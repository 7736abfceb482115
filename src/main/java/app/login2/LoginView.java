/*
 * View contract for the login screen; LoginPresenter drives it through loading, token saving, the
 * cluster job, unauthorized handling and the retryable error.
 */
package app.login2;

import br.com.talbetra.model.domain.login.UserTokensDomain;

import talbetra.com.napps.core.BaseContract;

public interface LoginView extends BaseContract.BaseView {
    void saveUserTokens(UserTokensDomain userTokensDomain);

    void showGoogleLogin();

    void showErrorWithRetry(String message);

    void startClusterJob();

    void onUnauthorized();

    void onLoginCancelled();

    void showSocialLoginForm();

    void showWelcome();
}
