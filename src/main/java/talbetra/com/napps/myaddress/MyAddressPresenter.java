/*
 * Presenter for MyAddressActivity. Each request first shows the loading state and then goes
 * through BasePresenter.execute. Both handlers hide the loading state before passing the outcome
 * on to the activity.
 */
package talbetra.com.napps.myaddress;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.Address;

/**
 * Saves (new address), updates (address with an id) or removes the address of MyAddressActivity.
 */
public class MyAddressPresenter extends BasePresenter<Address, MyAddressActivity> {

    public MyAddressPresenter(RestClient api, MyAddressActivity view) {
        super(api, view);
    }

    public void saveAddress(Address address) {
        mView.showLoading();
        String id = address.getId();
        // An empty id is treated like a null one, so the address is created rather than updated.
        if (id == null || id.isEmpty()) {
            execute(mApi.getServices().saveAddress(address));
        } else {
            execute(mApi.getServices().updateAddress(id, address));
        }
    }

    public void removeAddress(Address address) {
        mView.showLoading();
        execute(mApi.getServices().removeAddress(address.getId()));
    }

    @Override
    public void handleResponse(Address result) {
        mView.hideLoading();
        mView.finishWithAddress(result);
    }

    /**
     * The first error the server sent is shown; without one, the network error.
     */
    @Override
    public void handleResponseError(Address errorResult) {
        mView.hideLoading();
        String message = null;
        // Null result, null list and empty list are checked in that order before get(0). With
        // errors [A, B], only A's message is shown.
        if (errorResult != null && errorResult.getErrors() != null && !errorResult.getErrors().isEmpty()) {
            message = errorResult.getErrors().get(0).getMessage();
        }
        mView.showSaveError(message);
    }
}
