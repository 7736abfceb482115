/*
 * Loads the customer's data and sends preference updates through the base presenter's execute,
 * passing an int array that tags each request. After a successful user-data load it hides loading,
 * shows the customer and passes the customer's uuid to loginAdsUseCase. handleResponse skips any
 * response whose mArgs starts with PUT_PREFERENCES_RESPONSE, the tag updatePreferences passes.
 * Errors hide loading and show a network error.
 */
package app.customer;

import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper;
import br.com.talbetra.login.auth.domain.MakeLoginLorneRelUseCase;
import br.com.talbetra.user.model.Preference;

import com.shoestock.R;

import java.util.List;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.register.CustomerResponse;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.koin4.KoinHolder;
import app.util.CustomerPreferences;

public class CustomerPresenter extends BasePresenter<CustomerResponse, CustomerView> implements KoinComponent {

	public final MakeLoginLorneRelUseCase loginAdsUseCase;

    /**
     * Single-element array passed to execute for user-data loads; updatePreferences sets it to
     * PUT_PREFERENCES_REQUEST but sends its own array.
     */
    public int[] requestState = new int[1];

    /**
     * Tags stored in element 0 of a request's argument array.
     */
    public static final int NOT_STARTED = 0, PUT_PREFERENCES_REQUEST = 2, PUT_PREFERENCES_RESPONSE = 3;

    public CustomerPresenter(RestClient api, CustomerView view, MakeLoginLorneRelUseCase loginAdsUseCase) {
        super(api, view);
        this.loginAdsUseCase = loginAdsUseCase;
    }

    @NotNull
    @Override
    public Koin getKoin() {
        // Throws instead of returning null when the holder has no Koin instance yet.
        Koin koin = KoinHolder.koin;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin;
    }

    /*
     * this method call api to get user information.
     */
    public void loadUserData() {
        mView.showLoading();
        // Reset so that this request is tagged NOT_STARTED and not with a leftover preferences
        // state.
        requestState[0] = NOT_STARTED;
        execute(mApi.getServices().getUserData(), requestState);
    }

    /*
     * If there is no error, this method handle the result.
     */

    @Override
    public void handleResponse(CustomerResponse result) {
        // Preference-update responses are dropped entirely, with no loading change, customer
        // display or login call.
        if(mArgs!=null && mArgs[0] == PUT_PREFERENCES_RESPONSE){
            return;
        }
        mView.hideLoading();
        mView.showCustomer(result);

        // A null result still reaches showCustomer; only the uuid call is guarded.
        if(result != null){
            String uuid = result.getUuid();
            loginAdsUseCase.invoke(uuid);
        }
    }

    /*
     * If there is an error, this method shows the network error.
     */
    @Override
    public void handleResponseError(CustomerResponse result) {
        mView.hideLoading();
        mView.showNetworkError(mRequestId);
    }

    public void updatePreferences(List<Preference> preferences){

        // Sent only when store feature 31 is enabled and the list has items; otherwise nothing
        // happens.
        if(CarouselHelper.isStoreFeatureEnabled(31) && !CustomerPreferences.isListEmpty(preferences)){

            requestState[0] = PUT_PREFERENCES_REQUEST;

            for (Preference preference : preferences) {
                // Stamps each preference with the store id string resource before sending, which
                // changes the caller's objects.
                preference.setStoreId(mView.getContext().getString(R.string.storeId));
            }

            // A new array tagged PUT_PREFERENCES_RESPONSE marks this request, so handleResponse
            // discards its reply.
            execute(mApi.getServices().updatePreferencesUser(preferences),new int[]{PUT_PREFERENCES_RESPONSE});
        }
    }
}
