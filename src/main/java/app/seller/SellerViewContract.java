/*
 * View callbacks a seller screen provides. SellerPresenter calls only showQualifiedStamp,
 * hideQualifiedStamp and showInvalidSeller.
 */
package app.seller;

import android.content.Context;

public interface SellerViewContract {
    void showProgress();

    void showQualifiedStamp();

    void hideQualifiedStamp();

    void hideProgress();

    void showError(String message);

    void showInvalidSeller();

    void showMessage(String message);

    void goBack();

    void finishScreen();

    Context getContext();

    void trackEvent(String event, String label);
}
