package app.changecredentials;

import talbetra.com.napps.core.BaseContract;

/**
 * The change-credentials screen as its presenter sees it.
 */
public interface ChangeCredentialsView extends BaseContract.BaseView {

    void showEmailConfirmation(String email);

    void showSuccessFeedback(String message);

    void showUpdateError();
}
