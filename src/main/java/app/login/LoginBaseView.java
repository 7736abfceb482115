/*
 * View callbacks shared by login screens: errors, cluster job start, saving tokens and
 * cancellation.
 */
package app.login;

import br.com.talbetra.model.domain.login.LoginDomain;

import talbetra.com.napps.core.BaseContract;

public interface LoginBaseView extends BaseContract.BaseView {
    void showError(String errorMessage);

    void startClusterJob();

    void saveLoginDomain(LoginDomain loginDomain);

    void onLoginCancelled();
}
