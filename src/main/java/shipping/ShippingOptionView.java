package shipping;

import android.content.Context;
import android.widget.LinearLayout;

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo;
import br.com.talbetra.ui.custom.customview.NStyleRadioButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import checkoutscreen.CheckoutActivity;
import common.CurrencyFormatter;
import talbetra.com.napps.model.checkout.Shipping;

/**
 * One freight option of a delivery group: its selector with type and price, and the pickup store's
 * address once one is chosen for a collect-in-store option. A tap selects it through its listener.
 */
public class ShippingOptionView extends LinearLayout {

    /** Told when an option of the group is chosen. */
    public interface Listener {
        void onShippingSelected(ShippingOptionView option, Shipping shipping, boolean selected);
    }

    public final Shipping shipping;
    public final Listener listener;
    public final NStyleRadioButton radioButton;
    public final NStyleTextView storeText;
    public CollectOnZenmeroInfo collectOnZenmeroInfo;

    public ShippingOptionView(Context context, Shipping shipping, Listener listener) {
        super(context);
        this.shipping = shipping;
        this.listener = listener;
        setOrientation(VERTICAL);
        radioButton = new NStyleRadioButton(context);
        radioButton.setClickable(false);
        radioButton.setText(shipping.getShippingType() + " " + CurrencyFormatter.format(shipping.getPriceInCents()));
        storeText = new NStyleTextView(context);
        storeText.setVisibility(GONE);
        addView(radioButton);
        addView(storeText);
        // A collect-in-store option is selected once its store is chosen (CheckoutActivity_, 1432).
        setOnClickListener(view -> {
            if (isCollectOnZenmero() && context instanceof CheckoutActivity) {
                ((CheckoutActivity) context).openPickupStore();
            } else {
                listener.onShippingSelected(this, shipping, true);
            }
        });
    }

    public boolean isCollectOnZenmero() {
        return Shipping.COLLECT_ON_ZENMERO.equals(shipping.getShippingType());
    }

    /** Shows the chosen store's street, number and city under the option. */
    public void bindCollectOnZenmeroInfo(CollectOnZenmeroInfo info) {
        CollectOnZenmeroInfo.ZenmeroStore store = info.getZenmeroStore();
        if (store == null || store.getAddress() == null) {
            return;
        }
        CollectOnZenmeroInfo.ZenmeroStore.Address address = store.getAddress();
        storeText.setText(address.getStreet() + ", " + address.getNumber() + " - " + address.getCity());
        storeText.setVisibility(VISIBLE);
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }
}
