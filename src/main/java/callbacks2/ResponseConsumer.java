/*
 * Single Consumer class whose accept behaviour is chosen by kind, each branch casting target and
 * the received value to the types it expects. The branches log whether an in-app message was
 * already impressed and update the install and test-device flags from a fetched campaign list.
 * Others react to responses and errors for several presenters, the application and a fragment. A
 * target or value of the wrong type for its kind fails with ClassCastException at the first cast.
 */
package callbacks2;

import br.com.talbetra.model.request.login.LoginRequest;
import br.com.talbetra.uicomponents.feedback.FeedbackStatus;

import campaigns.CampaignList;

import app.changecredentials.ChangeCredentialsPresenter;

import com.example.feature_webview.model.WebViewMessageRequest;
import com.shoestock.R;

import enums.EnumCompat;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import logging.ModuleFactory;

import app.login.LoginPresenter;
import app.login.LoginPresenter2;

import messages.FreeShippingResult;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.lst.ProductListPresenter;
import talbetra.com.napps.more.MoreFragment;
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataEmailResponse;
import talbetra.com.napps.network.api.model.response.ForceUpdateResponse;
import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse;

import retrofit2.HttpException;

import app.seller.SellerPresenter;

import app.account.social.RemoveSocialPresenter;

import app.util.DateUtils2;

public final class ResponseConsumer implements Consumer {
    public final int kind;
    /**
     * Object the branch acts on; its required type depends on kind, for example InstallTracker for
     * kind 1 and LoginPresenter2 for kind 5.
     */
    public final Object target;

    public ResponseConsumer(Object campaignLoader, int kind) {
        this.kind = kind;
        this.target = campaignLoader;
    }

    @Override
    public final void accept(Object any) {
        switch (kind) {
            case 0: {
                FreeShippingResult m = (FreeShippingResult) target;
                Boolean impressed = (Boolean) any;
                // Payload case 1 is logged with the campaign payload id and case 2 with the
                // experiment payload id; any other case logs nothing.
                if (EnumCompat.matches(m.getPayloadCase(), 1)) {
                    ModuleFactory.logi(String.format("Already impressed campaign %s ? : %s",
                            m.getCampaignPayload().getId(), impressed));
                } else if (EnumCompat.matches(m.getPayloadCase(), 2)) {
                    ModuleFactory.logi(String.format("Already impressed experiment %s ? : %s",
                            m.getExperimentPayload().getId(), impressed));
                }
                break;
            }
            case 1: {
               InstallTracker tracker = (InstallTracker) target;
               CampaignList campaignList = (CampaignList) any;
               // Once the device is marked as a test device, later campaign lists change nothing,
               // not even the launch count.
               if (tracker.testDevice) {
                   break;
               } else {
                   // The counter only increases while freshInstall is true, because &&
                   // short-circuits. Starting from 0, the fifth call reaches 5, clears the flag
                   // and persists false, so the sixth call no longer counts.
                   if (tracker.freshInstall && ++tracker.launchCount >= 5) {
                       tracker.freshInstall = false;
                       tracker.prefs.putBoolean("fresh_install", false);
                   }

                   // The first test message found marks the device, persists the flag and stops
                   // the scan; a list without one leaves the flag unchanged.
                   for (FreeShippingResult campaign : campaignList.getMessages()) {
                       if (campaign.isTestMessage()) {
                           tracker.testDevice = true;
                           tracker.prefs.putBoolean("test_device", true);
                           ModuleFactory.logi("Setting this device as a test device");
                           break;
                       }
                   }
               }
               break;
            }
            case 2: {
                ChangeCredentialsPresenter presenter = (ChangeCredentialsPresenter) target;
                UpdateDataEmailResponse response = (UpdateDataEmailResponse) any;
                // Loading is hidden in both outcomes. If confirmation is required, the view shows
                // the email-confirmation step with the returned address; otherwise it shows the
                // success feedback string.
                presenter.mView.hideLoading();
                if(response.getConfirmationRequired())
                    presenter.mView.showEmailConfirmation(response.getEmail());
                else
                    presenter.mView.showSuccessFeedback(presenter.mView.getContext().getString(R.string.feedback_update_email_success));
                break;
            }
            case 3: {
                CustomApplication customApplication = (CustomApplication) target;
                ForceUpdateResponse forceUpdateResponse = (ForceUpdateResponse) any;
                // All force-update handling is delegated to the static helper, with the
                // application passed as its receiver.
                CustomApplication.invokeStartForceUpdateActivity(customApplication, forceUpdateResponse);
                break;
            }
            case 4: {
                LoginPresenter loginPresenter = (LoginPresenter) target;
                Map<String, String> loginFlowData = (Map<String, String>) any;
                // Builds the secure login call from the flow map. Code and code-verifier are
                // passed as separate arguments, and user, password and the value under the empty
                // key go into the LoginRequest. A missing key passes null.
                loginPresenter.execute(loginPresenter.mApi.getServices().makeLoginSecure(
                    loginFlowData.get("code"),
                    loginFlowData.get("code-verifier"),
                    new LoginRequest(loginFlowData.get("user"),
                        loginFlowData.get("password"), loginFlowData.get(""))
                ), new int[]{1});
                break;
            }
            case 5: {
                LoginPresenter2 presenter = (LoginPresenter2) target;
                Throwable throwable = (Throwable) any;
                // Errors other than HttpException count as code 0 and fall through to the generic
                // network-error branch.
                int code = throwable instanceof HttpException ? ((HttpException) throwable).code() : 0;
                // A 401 is always an auth error, and a 403 only when forbiddenIsAuthError is set.
                // A 404 shows user-not-found, and any other code shows a network error with the
                // request id.
                if (code == 401) {
                    presenter.handleAuthError(throwable);
                } else if (code == 403) {
                    if (presenter.forbiddenIsAuthError) {
                        presenter.handleAuthError(throwable);
                    } else {
                        presenter.mView.showNetworkError(presenter.mRequestId);
                    }
                } else if (code == 404) {
                    presenter.mView.showUserNotFound(null);
                } else {
                    presenter.mView.showNetworkError(presenter.mRequestId);
                }
                // Runs after every branch: loading ends, and the user-not-found message is sent to
                // the feedback KPI tracker whatever the actual code was.
                presenter.finishLoading();
                String errorMessage = presenter.mView.getContext().getString(R.string.message_user_not_found_login);
                presenter.feedbackTracker.trackFeedbackErrorKPI(errorMessage);
                break;
            }
            case 6: {
                ProductListPresenter presenter = (ProductListPresenter) target;
                OfferOnSiteResponse offerOnSiteResponse = (OfferOnSiteResponse) any;
                // Only the offer flag of the response reaches the view.
                presenter.view.showOfferStatus(offerOnSiteResponse.getHasOfferStatus());
                break;
            }
            case 7: {
               MoreFragment moreFragment = (MoreFragment) target;
               WebViewMessageRequest webViewMessageRequest = (WebViewMessageRequest) any;
               int DEF_REQUEST_CODE = MoreFragment.defaultRequestCode;

               // Only pageView events with status start are tracked. The date string is parsed by
               // DateUtils2 before it is passed, with the page type, to the lazily obtained
               // service.
               if (webViewMessageRequest.getParameters().get("eventName").equals("pageView")) {
                   if (webViewMessageRequest.getParameters().get("status").equals("start")) {
                       final String date = (String) webViewMessageRequest.getParameters().get("date");
                       final String pageType = (String) webViewMessageRequest.getParameters().get("pageType");

                       moreFragment.optionalServiceLazy.getValue().trackPageView(
                               DateUtils2.parseDateTime(date), pageType);
                   }
               }
               break;
            }
            case 8: {
                RemoveSocialPresenter presenter = (RemoveSocialPresenter) target;
                Throwable throwable = (Throwable) any;
                boolean isExpiredTokenError = false;
                try {
                    // The expired-token check needs an HttpException with a readable error body.
                    // Any other throwable type, a missing body or a read failure is caught, which
                    // leaves the flag false and shows the generic failure feedback.
                    String errorMessage = ((HttpException) throwable).response().errorBody().string();
                    isExpiredTokenError = errorMessage.contains(FeedbackStatus.EXPIRED.getStatus());
                } catch (IOException | NullPointerException | ClassCastException ignored) { }

                if (isExpiredTokenError) {
                    presenter.mView.showFeedback(FeedbackStatus.EXPIRED,
                            presenter.mView.getContext().getString(R.string.feedback_update_data_expired));
                } else {
                    presenter.mView.showFeedback(FeedbackStatus.ERROR,
                            presenter.mView.getContext().getString(R.string.feedback_update_email_failed));
                }
                // Loading is hidden after the feedback, in both outcomes.
                presenter.mView.hideLoading();
                break;
            }
            default: {
                SellerPresenter presenter = (SellerPresenter) target;
                Throwable throwable = (Throwable) any;
                // Any error hides the qualified stamp and logs a warning with the throwable and an
                // empty list.
                presenter.view.hideQualifiedStamp();
                SellerPresenter.logger.sendWarn(SellerPresenter.class, "Error when cannot show qualified Stamp", throwable, Collections.emptyList());
                break;
            }
        }
    }
}
