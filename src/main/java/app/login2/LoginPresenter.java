/*
 * Presenter for social login. socialLogin fills one reused request with the provider's id, token
 * and provider name, shows loading and runs the services call through execute. The result comes
 * back through handleResponse, handleResponseError or unauthorized, and each of these first hides
 * loading. A response with a non-empty access token is saved as user tokens, then the cluster job
 * is started and onLoginCancelled is called. Any other outcome shows a retryable error that names
 * the provider.
 */
package app.login2;

import br.com.talbetra.model.domain.login.UserTokensDomainKt;
import br.com.talbetra.model.response.login.UserTokensResponse;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import app.util.SocialProviderNames;
import br.com.talbetra.login.SocialUserData;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.login.SocialLoginRequest;

public class LoginPresenter extends BasePresenter {

    /**
     * Kept as a field so the error message can read the provider from the last request sent.
     */
    public SocialLoginRequest socialLoginRequest;

    public LoginPresenter(RestClient api, LoginView loginView) {
        super(api, loginView);
        this.socialLoginRequest = new SocialLoginRequest();
    }

    /**
     * Sends the provider's user to the social login. The retry in the view's error dialog sends
     * the same request again.
     */
    public void socialLogin(SocialUserData user) {
        ((LoginView) mView).showLoading();
        socialLoginRequest.setSocialId(user.getSocialId());
        socialLoginRequest.setSocialToken(user.getSocialTokenId());
        socialLoginRequest.setProvider(user.getProvider());
        execute(mApi.getServices().socialLogin(socialLoginRequest));
    }

    @Override
    public void handleResponse(Object object) {
        UserTokensResponse response = (UserTokensResponse) object;
        ((LoginView) mView).hideLoading();
        // A null response or an empty access token is treated as a failure, the same as an error
        // response.
        if (response != null && !TextUtils.isNullOrEmpty(response.getAccessToken())) {
            ((LoginView) mView).saveUserTokens(UserTokensDomainKt.transformToUserTokensDomain(response));
            ((LoginView) mView).startClusterJob();
            ((LoginView) mView).onLoginCancelled();
        } else {
            showSocialLoginError();
        }
    }

    @Override
    public void handleResponseError(Object object) {
        UserTokensResponse errorResponse = (UserTokensResponse) object;
        ((LoginView) mView).hideLoading();
        showSocialLoginError();
    }

    @Override
    public void unauthorized() {
        ((LoginView) mView).hideLoading();
        ((LoginView) mView).onUnauthorized();
    }

    public void showSocialLoginError() {
        ((LoginView) mView).showErrorWithRetry(((LoginView) mView).getContext()
                .getString(R.string.social_login_error, SocialProviderNames.providerDisplayName(socialLoginRequest.getProvider())));
    }

}
