/*
 * Binds a layout of three combo boxes for state, city and district whose root is a LinearLayout.
 * inflate builds the tree from R.layout.view_choose_district, and bind finds each box by id. It
 * returns the binding only when all three are present, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package br.com.talbetra.feature_pickup_store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.feature_pickup_store.R;
import br.com.talbetra.uicomponents.combobox.ComboBoxView;

public final class ViewChooseDistrictBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts to LinearLayout, so the layout root must be one, or a
     * ClassCastException follows.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComboBoxView cityComboBox;

    @NonNull
    public final ComboBoxView districtComboBox;

    @NonNull
    public final ComboBoxView stateComboBox;

    /**
     * Private; instances come only from bind, after all three boxes were found.
     */
    private ViewChooseDistrictBinding(@NonNull LinearLayout rootView,
            @NonNull ComboBoxView cityComboBox, @NonNull ComboBoxView districtComboBox,
            @NonNull ComboBoxView stateComboBox) {
        this.rootView = rootView;
        this.cityComboBox = cityComboBox;
        this.districtComboBox = districtComboBox;
        this.stateComboBox = stateComboBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChooseDistrictBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChooseDistrictBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false in inflate, so a non-null parent only gives layout params. addView below
        // attaches the root and needs parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_choose_district, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChooseDistrictBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Checks run city, district, state, which is not the field order in the constructor's
        // caller; if city and state are both absent, only city is reported.
        missingId: {
            id = R.id.city_combo_box;
            ComboBoxView cityComboBox = ViewBindings.findChildViewById(rootView, id);
            if (cityComboBox == null) {
                break missingId;
            }

            id = R.id.district_combo_box;
            ComboBoxView districtComboBox = ViewBindings.findChildViewById(rootView, id);
            if (districtComboBox == null) {
                break missingId;
            }

            id = R.id.state_combo_box;
            ComboBoxView stateComboBox = ViewBindings.findChildViewById(rootView, id);
            if (stateComboBox == null) {
                break missingId;
            }

            return new ViewChooseDistrictBinding((LinearLayout) rootView, cityComboBox,
                    districtComboBox, stateComboBox);
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
