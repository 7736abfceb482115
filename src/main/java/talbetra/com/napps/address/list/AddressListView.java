/*
 * Shows the customer's addresses in a vertical container and tracks which row is selected.
 * getAddresses goes through the presenter, whose outcome returns through showAddresses,
 * showNetworkError or showLogin. Login and the address editor are handed to the listener.
 * selectedAddressView is the only selection state: select moves the check from the old row to the
 * new one.
 */
package talbetra.com.napps.address.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shoestock.R;

import java.util.List;

import br.com.talbetra.model.config.StoreConfig;
import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.Address;
import talbetra.com.napps.view.BaseEmptyView;

/**
 * The customer's addresses, one selectable row each, with a button for a new one. The screen
 * sets selectedAddressId, listener and isFromCheckout before calling getAddresses. Fields are
 * filled by AddressListView_.
 */
public class AddressListView extends RelativeLayout implements BaseContract.BaseView {

    public RestClient restClient;
    public AddressListPresenter presenter;
    public LinearLayout addressListContainer;
    public BaseEmptyView emptyView;

    /**
     * Must not be null, since showAddresses calls isEmpty on it.
     */
    public String selectedAddressId = "";
    public AddressListListener listener;
    public boolean isFromCheckout = false;
    public AddressItemView selectedAddressView;

    /**
     * Set once the screen has been told the list is loaded, so it is told only once.
     */
    private boolean screenLoaded = false;

    public AddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getAddresses() {
        presenter.getAddresses();
    }

    /**
     * Lets the screen mark itself loaded in advance, which stops showAddresses from calling
     * markScreenLoaded.
     */
    public void setScreenLoaded(boolean screenLoaded) {
        this.screenLoaded = screenLoaded;
    }

    /**
     * Shows the list; the address whose id was passed in starts selected, else the main address.
     * An empty list shows the empty view, whose button adds an address.
     */
    public void showAddresses(List<Address> addresses) {
        addressListContainer.removeAllViews();
        // Cleared along with the rows it pointed into, so the first matching row below can take
        // the selection.
        selectedAddressView = null;
        if (addresses == null || addresses.isEmpty()) {
            emptyView.titleText.setText(R.string.address_list_empty_title);
            // The empty view takes a Kotlin lambda, hence the Unit.INSTANCE return.
            emptyView.setButton(R.string.label_add_address, 0, () -> {
                openEditor(null);
                return kotlin.Unit.INSTANCE;
            });
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            for (Address address : addresses) {
                AddressItemView item = new AddressItemView(getContext(), address);
                // The radio is shown only when the list is opened from checkout, but tapping the
                // row still selects it either way.
                item.radio.setVisibility(isFromCheckout ? View.VISIBLE : View.GONE);
                item.setOnClickListener(v -> select(item));
                item.radio.setOnClickListener(v -> select(item));
                item.editButton.setOnClickListener(v -> openEditor(address));
                addressListContainer.addView(item);
                // With selectedAddressId "42", only the address with id "42" matches, even if a
                // different one is the main address.
                boolean selected = selectedAddressId.isEmpty() ? address.isMainAddress()
                        : selectedAddressId.equals(address.getId());
                // Only the first match is selected, so if two addresses qualify the earlier one in
                // the list wins.
                if (selected && selectedAddressView == null) {
                    select(item);
                }
            }
            // Inflated without a parent and appended after the loop, so the add button sits below
            // the last address.
            View addButton = inflate(getContext(), R.layout.view_address_list_add, null);
            addButton.setOnClickListener(v -> openEditor(null));
            addressListContainer.addView(addButton);
        }
        // Unless setScreenLoaded(true) was called, every showAddresses call, with an empty or a
        // filled list, tells the listener; a network error does not.
        if (!screenLoaded && listener != null) {
            listener.markScreenLoaded();
        }
    }

    private void select(AddressItemView item) {
        // The previous row is unchecked first, so at most one radio stays checked.
        if (selectedAddressView != null) {
            selectedAddressView.radio.setChecked(false);
        }
        selectedAddressView = item;
        item.radio.setChecked(true);
    }

    private void openEditor(Address address) {
        // Without a listener, taps on add or edit do nothing.
        if (listener != null) {
            listener.openAddressEditor(address);
        }
    }

    public void showLogin() {
        if (listener != null) {
            listener.launchLogin();
        }
    }

    @Override
    public void showLoading() {
        // Loading only hides the empty view, so hideLoading has nothing to undo.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNetworkError(int numError) {
        emptyView.configNetworkError();
        emptyView.messageText.setText(R.string.network_error);
        // The retry button runs getAddresses again, which goes back through the presenter.
        emptyView.setButton(R.string.try_again, 0, () -> {
            getAddresses();
            return kotlin.Unit.INSTANCE;
        });
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public StoreConfig getStoreConfig() {
        // Returns the application-wide store config rather than one held by this view.
        return CustomApplication.getInstance().getStoreConfig();
    }
}
