/*
 * Binds the other stores fragment layout, which holds an address view, a store radio list, a
 * receiver view, an empty-state view, a map text button and a Group. inflate builds the tree from
 * R.layout.fragment_other_stores and hands it to bind. bind searches for each required id in a
 * fixed order and either builds the binding with all six references or throws on the first missing
 * one. The root must be a ConstraintLayout.
 */
package br.com.talbetra.feature_pickup_store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.feature_pickup_store.R;
import br.com.talbetra.feature_pickup_store.presentation.ChooseReceiverView;
import br.com.talbetra.feature_pickup_store.presentation.ChooseStoreAddressView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.choosestore.ChooseStoreRadioView;
import br.com.talbetra.uicomponents.emptyview.EmptyView;

public final class FragmentOtherStoresBinding implements ViewBinding {
    /**
     * Returned by getRoot and placed on screen by the caller; the other fields are views below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChooseStoreAddressView otherStoresAddressView;

    /**
     * A ConstraintLayout Group, so hiding or showing it toggles every view it references together.
     */
    @NonNull
    public final Group otherStoresContainer;

    @NonNull
    public final EmptyView otherStoresEmpty;

    @NonNull
    public final NStyleTextView otherStoresMapButton;

    @NonNull
    public final ChooseStoreRadioView otherStoresRadioView;

    @NonNull
    public final ChooseReceiverView otherStoresReceiverView;

    /**
     * Only bind calls this, so every argument has already been checked for null.
     */
    private FragmentOtherStoresBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChooseStoreAddressView otherStoresAddressView,
            @NonNull Group otherStoresContainer, @NonNull EmptyView otherStoresEmpty,
            @NonNull NStyleTextView otherStoresMapButton,
            @NonNull ChooseStoreRadioView otherStoresRadioView,
            @NonNull ChooseReceiverView otherStoresReceiverView) {
        this.rootView = rootView;
        this.otherStoresAddressView = otherStoresAddressView;
        this.otherStoresContainer = otherStoresContainer;
        this.otherStoresEmpty = otherStoresEmpty;
        this.otherStoresMapButton = otherStoresMapButton;
        this.otherStoresRadioView = otherStoresRadioView;
        this.otherStoresReceiverView = otherStoresReceiverView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtherStoresBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach; the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtherStoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself here. When attachToParent is true, the explicit
        // addView does it, and parent must not be null.
        View root = inflater.inflate(R.layout.fragment_other_stores, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtherStoresBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id tracks the lookup in progress. For example, if other_stores_empty is missing, the
        // block breaks at the third check with id set to it, and the last three views are never
        // searched.
        missingId: {
            id = R.id.other_stores_address_view;
            ChooseStoreAddressView otherStoresAddressView = ViewBindings.findChildViewById(rootView, id);
            if (otherStoresAddressView == null) {
                break missingId;
            }

            id = R.id.other_stores_container;
            Group otherStoresContainer = ViewBindings.findChildViewById(rootView, id);
            if (otherStoresContainer == null) {
                break missingId;
            }

            id = R.id.other_stores_empty;
            EmptyView otherStoresEmpty = ViewBindings.findChildViewById(rootView, id);
            if (otherStoresEmpty == null) {
                break missingId;
            }

            id = R.id.other_stores_map_button;
            NStyleTextView otherStoresMapButton = ViewBindings.findChildViewById(rootView, id);
            if (otherStoresMapButton == null) {
                break missingId;
            }

            id = R.id.other_stores_radio_view;
            ChooseStoreRadioView otherStoresRadioView = ViewBindings.findChildViewById(rootView, id);
            if (otherStoresRadioView == null) {
                break missingId;
            }

            id = R.id.other_stores_receiver_view;
            ChooseReceiverView otherStoresReceiverView = ViewBindings.findChildViewById(rootView, id);
            if (otherStoresReceiverView == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; a root that is not a
            // ConstraintLayout makes the cast throw ClassCastException.
            return new FragmentOtherStoresBinding((ConstraintLayout) rootView,
                    otherStoresAddressView, otherStoresContainer, otherStoresEmpty,
                    otherStoresMapButton, otherStoresRadioView, otherStoresReceiverView);
        }
        // The exception message carries the resource name, not the raw integer, so the missing
        // view can be located in the layout by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
