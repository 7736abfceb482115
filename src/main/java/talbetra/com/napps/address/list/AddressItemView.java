/*
 * Builds one address row from view_address_list_item. The constructor fills in the name and an
 * address line built from a formatted string resource, and exposes the radio and the edit button
 * for the list to wire up. The row keeps its Address so a chosen row can be traced back to it.
 */
package talbetra.com.napps.address.list;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shoestock.R;

import talbetra.com.napps.model.checkout.Address;

/**
 * One address of the list: its name, a one-line summary, a selector and an edit button.
 */
public class AddressItemView extends LinearLayout {

    public final Address address;
    public final RadioButton radio;
    public final Button editButton;

    public AddressItemView(Context context, Address address) {
        super(context);
        this.address = address;
        // The layout is inflated into this view itself, so the findViewById calls below search its
        // own children.
        inflate(context, R.layout.view_address_list_item, this);
        radio = findViewById(R.id.address_item_radio);
        editButton = findViewById(R.id.address_item_edit);
        ((TextView) findViewById(R.id.address_item_name)).setText(address.getName());
        ((TextView) findViewById(R.id.address_item_text)).setText(context.getString(R.string.address_list_item_text,
                address.getStreetName(), address.getStreetNumber(), address.getNeighborhood(),
                address.getCity(), address.getState(), address.getZipCode()));
    }
}
