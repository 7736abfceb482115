/*
 * Holds direct references to the views of an address entry form so callers reach each input
 * without looking it up again. The constructor receives views that are already resolved. It keeps
 * the outer LinearLayout, text fields for name, street, number, complement, neighborhood, city,
 * postal code and phone, the state and country spinners, a content layout and a help text. getRoot
 * hands back the outer LinearLayout for attaching to a parent or setting as content. Every field
 * is final, so a binding stays tied to the views it was built with.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class AddressFormBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final NStyleEditText firstNameField;
    @NonNull public final NStyleEditText lastNameField;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final NStyleEditText addressField;
    @NonNull public final NStyleEditText numberField;
    @NonNull public final NStyleEditText complementField;
    @NonNull public final NStyleEditText neighborhoodField;
    @NonNull public final NStyleEditText cityField;
    /**
     * A Spinner rather than a text field, so its value comes from the selected item, not from
     * typed text.
     */
    @NonNull public final Spinner stateSpinner;
    @NonNull public final NStyleEditText zipField;
    @NonNull public final Spinner countrySpinner;
    @NonNull public final NStyleEditText phoneField;
    @NonNull public final NStyleTextView helpText;

    /**
     * Arguments are assigned by position, and most share the NStyleEditText type. Swapping two of
     * them still compiles but binds the wrong view to a field.
     */
    public AddressFormBinding(@NonNull LinearLayout rootView, @NonNull NStyleEditText firstNameField,
            @NonNull NStyleEditText lastNameField, @NonNull LinearLayout contentLayout,
            @NonNull NStyleEditText addressField, @NonNull NStyleEditText numberField,
            @NonNull NStyleEditText complementField, @NonNull NStyleEditText neighborhoodField,
            @NonNull NStyleEditText cityField, @NonNull Spinner stateSpinner, @NonNull View stateDivider,
            @NonNull NStyleEditText zipField, @NonNull Spinner countrySpinner, @NonNull View countryDivider,
            @NonNull NStyleEditText phoneField, @NonNull NStyleTextView helpText, @NonNull ImageView firstIcon,
            @NonNull RelativeLayout iconContainer, @NonNull ImageView secondIcon) {
        this.rootView = rootView;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.contentLayout = contentLayout;
        this.addressField = addressField;
        this.numberField = numberField;
        this.complementField = complementField;
        this.neighborhoodField = neighborhoodField;
        this.cityField = cityField;
        this.stateSpinner = stateSpinner;
        this.zipField = zipField;
        this.countrySpinner = countrySpinner;
        this.phoneField = phoneField;
        this.helpText = helpText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
