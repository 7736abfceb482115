/*
 * Asks the REST service to unlink a social login and shows the result in the view.
 * removeSocialLogin records the provider in the shared socialType field, shows the loading state
 * and runs the request through the base presenter's execute. The two overridden handlers each hide
 * the loading state first. handleResponse reads socialType to pick the provider's message and menu
 * item, so removeSocialLogin has to run before it. handleResponseError sorts the returned errors
 * into failure or success, and loadMenu rebuilds the account menu on its own.
 */
package app.account.social;

import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.model.Error;

import com.google.gson.reflect.TypeToken;
import com.shoestock.R;

import app.util.CustomerPreferences;

import app.updatedata.UpdateDataApi;

import io.reactivex.Flowable;

import java.lang.reflect.Type;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.myaccount.RemoveSocialResponse;

public class RemoveSocialPresenter extends BasePresenter<Object, RemoveSocialView> {

  public final SchedulerStrategies  schedulers;
  public final UpdateDataApi        tracker;
  /**
   * Written by removeSocialLogin and read by handleResponse; any value other than "FACEBOOK",
   * "GOOGLE" or "APPLE", including null, leaves only the loading state hidden.
   */
  public String socialType;

  public RemoveSocialPresenter(final RestClient restClient, final RemoveSocialView view,
      final SchedulerStrategies schedulers, final UpdateDataApi tracker) {
    super(restClient, view);
    this.schedulers = schedulers;
    this.tracker = tracker;
  }


  @Override
  public Type genericType() {
    // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can parse the
    // body as a RemoveSocialResponse.
    return new TypeToken<RemoveSocialResponse> () {}.getType();
  }

  @Override
  public void handleResponse(final Object object) {
    final RemoveSocialResponse response = (RemoveSocialResponse) object;
    ((RemoveSocialView) mView).hideLoading();
      // The three checks are independent ifs, but socialType holds one value, so at most one
      // branch runs.
      if ("FACEBOOK".equals(socialType)) {
          ((RemoveSocialView) mView).showSuccessMessage(
                  ((RemoveSocialView)mView).getContext()
                          .getString(R.string.remove_social_login_success));
          ((RemoveSocialView)mView).hideMenuItem(R.id.id_menu_remove_facebook);
          ((RemoveSocialView)mView).onFacebookRemoved();
      }
      if ("GOOGLE".equals(socialType)) {
        ((RemoveSocialView) mView).showSuccessMessage(
            ((RemoveSocialView) mView).getContext()
                .getString(R.string.remove_google_login_success));
        ((RemoveSocialView)mView).hideMenuItem(R.id.id_menu_remove_google);
        ((RemoveSocialView)mView).onGoogleRemoved();
      }
      if ("APPLE".equals(socialType)) {
          ((RemoveSocialView) mView).showSuccessMessage(
                  ((RemoveSocialView) mView).getContext()
                          .getString(R.string.remove_apple_login_success));
        ((RemoveSocialView)mView).hideMenuItem(R.id.id_menu_remove_apple);
      }
  }

  @Override
  public void handleResponseError(final Object object) {
      final RemoveSocialResponse response = (RemoveSocialResponse) object;
      ((RemoveSocialView) mView).hideLoading();

      // With no response or no errors to inspect there is nothing to classify, so the generic
      // failure text is shown.
      if (response == null || CustomerPreferences.isListEmpty(response.getErrors())){
          ((RemoveSocialView) mView).showErrorMessage(
                  ((RemoveSocialView) mView).getContext()
                          .getString(R.string.unable_perform_action));
      } else {
          // Any error with a code other than "customer.socialLogin.notLinked" is a failure. A null
          // error, a null code, or that code does not count, so a list of only those shows the
          // success message.
          boolean globalError = false;
          final RemoveSocialView view = ((RemoveSocialView) mView);
          // any genuine error decides that the failure is reported
          for (Error error : response.getErrors()) {
            view.getContext();
            // Once true, globalError stays true through the OR. With codes
            // ["customer.socialLogin.notLinked", null] it stays false; adding "x" makes it true.
            globalError = globalError || (error != null && error.getCode() != null
                    ? !error.getCode().equals("customer.socialLogin.notLinked") : false);
        }
          // The success text here is the generic social-login one, whatever provider socialType
          // names.
          if (globalError) {
              ((RemoveSocialView) mView).showErrorMessage(
                      ((RemoveSocialView) mView).getContext()
                              .getString(R.string.unable_perform_action));
          } else {
              ((RemoveSocialView) mView).showSuccessMessage(
                      ((RemoveSocialView) mView).getContext()
                              .getString(R.string.remove_social_login_success));
          }
      }
  }
  /**
   * The menu is cleared and then filled with three entries in a fixed order, and the view is told
   * when it is complete.
   */
  public void loadMenu() {
    final RemoveSocialView view = (RemoveSocialView) mView;
    view.clearMenu();
    view.addMenuItem(R.id.id_menu_my_data, R.string.more_my_data);
    view.addMenuItem(R.id.id_menu_change_email, R.string.more_change_email);
    view.addMenuItem(R.id.id_menu_change_password, R.string.more_change_password);
    view.onMenuLoaded();
  }

  public void removeSocialLogin(String socialType) {
    // Set before the request starts so the response handler sees the provider this call asked for.
    this.socialType = socialType;
    ((RemoveSocialView) mView).showLoading();
    this.execute((Flowable) mApi.getServices().removeSocialLogin(socialType));
  }

}
