/*
 * Runs the two credential changes of the form, each showing the loading dialog first and hiding it
 * on every outcome. The password change goes through BasePresenter.execute, and its result is
 * handled by the handleResponse and handleResponseError overrides. The e-mail change subscribes
 * directly, making the call on the io scheduler and delivering the callbacks on the main thread.
 */
package app.changecredentials;

import app.updatedata.UpdateDataApi;

import com.shoestock.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.myaccount.ChangePasswordRequest;
import talbetra.com.napps.model.myaccount.ChangePasswordResponse;

/**
 * Sends the change of the change-credentials screen: the password through Services.changePassword,
 * the e-mail through UpdateDataApi.updateEmail (the answers that callbacks2 ResponseConsumer case 2
 * and ResultConsumer case 4 handle).
 */
public class ChangeCredentialsPresenter extends BasePresenter<ChangePasswordResponse, ChangeCredentialsView> {

    public final UpdateDataApi repository;

    public ChangeCredentialsPresenter(RestClient api, ChangeCredentialsView view, UpdateDataApi repository) {
        super(api, view);
        this.repository = repository;
    }

    public void changePassword(String currentPassword, String newPassword) {
        mView.showLoading();
        // Both values go unchanged into the request; no check for empty input is made here.
        execute(mApi.getServices().changePassword(new ChangePasswordRequest(currentPassword, newPassword)));
    }

    public void changeEmail(String currentEmail, String newEmail, boolean marketing) {
        mView.showLoading();
        // When the response asks for confirmation, only a toast with the returned e-mail is shown
        // and the screen stays open. Otherwise the screen finishes with the success message. Any
        // error shows the generic error toast.
        repository.updateEmail(currentEmail, newEmail, marketing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.hideLoading();
                    if (response.getConfirmationRequired())
                        mView.showEmailConfirmation(response.getEmail());
                    else
                        mView.showSuccessFeedback(mView.getContext().getString(R.string.feedback_update_email_success));
                }, throwable -> {
                    mView.hideLoading();
                    mView.showUpdateError();
                });
    }

    @Override
    public void handleResponse(ChangePasswordResponse result) {
        mView.hideLoading();
        mView.showSuccessFeedback(mView.getContext().getString(R.string.data_was_changed_message));
    }

    @Override
    public void handleResponseError(ChangePasswordResponse errorResult) {
        mView.hideLoading();
        mView.showUpdateError();
    }
}
