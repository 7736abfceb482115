/*
 * Lays out one seller's freight choices vertically: the seller's name above a container of
 * ShippingOptionView rows. bind rebuilds the rows from a SellerFreightItem. Each row reports a tap
 * back through Listener, and the group then rechecks every row and updates selectedShipping.
 */
package shipping;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import talbetra.com.napps.model.checkout.SellerFreightItem;
import talbetra.com.napps.model.checkout.Shipping;

/**
 * The freight options of one seller's items: one option view each, the seller's selected shipping
 * checked. Choosing an option checks it alone.
 */
public class ShippingGroupView extends LinearLayout implements ShippingOptionView.Listener {

    public final NStyleTextView sellerText;
    public final LinearLayout optionsContainer;
    public Shipping selectedShipping;

    public ShippingGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        sellerText = new NStyleTextView(context);
        optionsContainer = new LinearLayout(context);
        optionsContainer.setOrientation(VERTICAL);
        addView(sellerText);
        addView(optionsContainer);
    }

    public void bind(SellerFreightItem item, CollectOnZenmeroInfo collectOnZenmeroInfo) {
        // Without a seller, the text keeps the name from the previous bind.
        if (item.getSeller() != null) {
            sellerText.setText(item.getSeller().getName());
        }
        selectedShipping = item.getSelectedShipping();
        // Removes the rows of any previous bind before adding new ones.
        optionsContainer.removeAllViews();
        for (Shipping shipping : item.getShippings()) {
            ShippingOptionView option = new ShippingOptionView(getContext(), shipping, this);
            // Rows match by shipping type, not by object. A null type never matches, and with no
            // selected shipping nothing is checked.
            option.setChecked(selectedShipping != null
                    && shipping.getShippingType() != null
                    && shipping.getShippingType().equals(selectedShipping.getShippingType()));
            // Only rows that report collect-on-Zenmero get the info, and only when info was
            // passed.
            if (option.isCollectOnZenmero() && collectOnZenmeroInfo != null) {
                option.collectOnZenmeroInfo = collectOnZenmeroInfo;
                option.bindCollectOnZenmeroInfo(collectOnZenmeroInfo);
            }
            optionsContainer.addView(option);
        }
    }

    @Override
    public void onShippingSelected(ShippingOptionView option, Shipping shipping, boolean selected) {
        // Unselecting clears selectedShipping, and the loop below then unchecks every row.
        // Selecting keeps only the tapped row checked.
        selectedShipping = selected ? shipping : null;
        for (int index = 0; index < optionsContainer.getChildCount(); index++) {
            View child = optionsContainer.getChildAt(index);
            // The instanceof check skips any child that is not an option row.
            if (child instanceof ShippingOptionView) {
                ((ShippingOptionView) child).setChecked(selected && child == option);
            }
        }
    }
}
