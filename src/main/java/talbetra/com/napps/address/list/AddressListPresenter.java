/*
 * Fetches the address list through the RestClient services with BasePresenter.execute and routes
 * the outcome to the view. Success shows the addresses, failure shows a network error, and an
 * unauthorized answer sends the user to login; each path hides loading first.
 */
package talbetra.com.napps.address.list;

import java.util.ArrayList;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.Address;

/**
 * Loads the customer's addresses for the address list.
 */
public class AddressListPresenter extends BasePresenter<ArrayList<Address>, AddressListView> {

    public AddressListPresenter(RestClient api, AddressListView view) {
        super(api, view);
    }

    public void getAddresses() {
        mView.showLoading();
        execute(mApi.getServices().getAddresses());
    }

    @Override
    public void handleResponse(ArrayList<Address> result) {
        mView.hideLoading();
        mView.showAddresses(result);
    }

    @Override
    public void handleResponseError(ArrayList<Address> errorResult) {
        mView.hideLoading();
        // Passes 0 as the error number; AddressListView's showNetworkError does not read it.
        mView.showNetworkError(0);
    }

    /**
     * A session that is no longer valid asks for the login.
     */
    @Override
    public void unauthorized() {
        mView.hideLoading();
        mView.showLogin();
    }
}
