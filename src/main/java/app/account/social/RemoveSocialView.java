/*
 * Contract the presenter drives: loading and message display, a menu built from id and title
 * pairs, and a callback per removed provider.
 */
package app.account.social;

import br.com.talbetra.uicomponents.feedback.FeedbackStatus;

import talbetra.com.napps.core.BaseContract;

public interface RemoveSocialView extends BaseContract.BaseView {

	void showFeedback(FeedbackStatus status, String message);

	void onMenuLoaded();

	void showInfo(String message);

	/**
	 * Both arguments are resource ids, as loadMenu passes an R.id and an R.string.
	 */
	void addMenuItem(int id, int title);

	void hideMenuItem(int id);

	void onLoginsChanged();

	void clearMenu();

	void updateMenuItem(int menuRemoveFacebook, String string);

	void showWarning(String message);

	void showToast(String errorMessage);

	void showSuccessMessage(String message);

	void showErrorMessage(String toString);

	void showContent();

	void onGoogleRemoved();

	void onFacebookRemoved();
}
