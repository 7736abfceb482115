/*
 * Fetches the address for a zip code and hands it to a ZipCodeView. fetchAddress records the code,
 * shows loading and subscribes to the use case through SchedulerTransformer kind 0. Success goes
 * to handleResponse and any error goes to onRequestFailed. Both paths hide loading and clear the
 * shared CompositeDisposable, which stays usable for the next lookup.
 */
package app.checkout;

import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCase;
import talbetra.com.napps.model.checkout.Address;
import br.com.talbetra.model.domain.postalcode.ZipCodeDomain;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.List;


import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;

@SuppressWarnings("deprecation")
public class ZipCodePresenter extends BasePresenter<List<ZipCodeDomain>, ZipCodeView> {

    /**
     * Set by fetchAddress and copied into the Address, because the first domain result's own code
     * is never read.
     */
    public String zipCode;

    public final CompositeDisposable disposables;
    public final GetZipCodeObjectUseCase zipCodeUseCase;
    public SchedulerStrategies schedulerStrategies;

    public ZipCodePresenter(RestClient restClient, ZipCodeView view, GetZipCodeObjectUseCase zipCodeUseCase, SchedulerStrategies schedulerStrategies) {
        super(restClient, view);
        disposables = new CompositeDisposable();
        this.zipCodeUseCase = zipCodeUseCase;
        this.schedulerStrategies = schedulerStrategies;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleResponse(List<ZipCodeDomain> zipCodesParsed) {
        // Only the first result is used, and a null or empty list shows the error.
        if (zipCodesParsed != null && zipCodesParsed.size() > 0) {
            try {
                Address address = new Address();
                ZipCodeDomain zipCode = zipCodesParsed.get(0);
                String fullStreetName = zipCode.getStreet();
                if (fullStreetName != null) {
                    // The first space-separated word becomes the street type and the rest becomes
                    // the name, so "Rua das Flores" gives type "Rua" and name "das Flores".
                    String[] words = fullStreetName.split(" ");
                    String streetType = words[0];
                    address.setStreetType(streetType);
                    address.setStreetName(fullStreetName.substring(streetType.length()).trim());
                }
                address.setNeighborhood(zipCode.getNeighborhood());
                address.setCity(zipCode.getCity());
                address.setState(zipCode.getState());
                address.setZipCode(this.zipCode);

                mView.showAddress(address);
            } catch (Exception e) {
                mView.showError();
            }
        } else {
            mView.showError();
        }
        mView.hideLoading();
        disposables.clear();
    }

    @Override
    public void handleResponseError(List<ZipCodeDomain> object) {
        onRequestFailed();
    }

    @Override
    public Type genericType() {
        // The anonymous TypeToken subclass keeps the generic List<ZipCodeDomain> type that erasure
        // would otherwise drop.
        return new TypeToken<List<ZipCodeDomain>>() {
        }.getType();
    }

    /**
     * Looks up the address of a zip code; the result arrives in handleResponse, a failure in
     * onRequestFailed.
     */
    public void fetchAddress(String zipCode) {
        this.zipCode = zipCode;
        mView.showLoading();
        disposables.add(zipCodeUseCase.execute(zipCode)
                .compose(new SchedulerTransformer(schedulerStrategies, 0))
                .subscribe(zipCodes -> handleResponse((List<ZipCodeDomain>) zipCodes), error -> onRequestFailed()));
    }

    public void onRequestFailed() {
        mView.hideLoading();
        mView.showError();
        mView.showEmptyState();
        disposables.clear();
    }
}
