/*
 * Callbacks for the TellMe flow: success, failure, per-field validation errors, and saving the
 * entered contact.
 */
package app.pdp.listeners;

import talbetra.com.napps.core.BaseContract;

public interface TellMeView extends BaseContract.BaseView {

    void showSuccess();

    void saveContact(String userName, String userEmail);

    void showError();

    void showEmailError();

    void showNameError();
}
