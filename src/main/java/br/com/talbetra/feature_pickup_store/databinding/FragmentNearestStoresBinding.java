/*
 * Binds the nearest stores fragment layout. inflate builds the tree from
 * R.layout.fragment_nearest_stores, and bind resolves six required children by id, stopping at the
 * first one that is absent. The binding keeps final references to the receiver and store choice
 * views, a combo box, an empty-state view, a map text button and a ConstraintLayout Group. The
 * root must be a ConstraintLayout, which the Group needs in order to act on the views it
 * references.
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
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.choosestore.ChooseStoreRadioView;
import br.com.talbetra.uicomponents.combobox.ComboBoxView;
import br.com.talbetra.uicomponents.emptyview.EmptyView;

public final class FragmentNearestStoresBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChooseReceiverView chooseReceiverView;

    @NonNull
    public final ChooseStoreRadioView chooseStoreRadioView;

    @NonNull
    public final ComboBoxView comboView;

    /**
     * Group is a ConstraintLayout helper: setting its visibility changes the visibility of every
     * view it references, rather than drawing anything of its own.
     */
    @NonNull
    public final Group nearestContainerGroup;

    @NonNull
    public final EmptyView nearestStoreContainerMessage;

    @NonNull
    public final NStyleTextView nearestStoreMapButton;

    /**
     * Private, so only bind creates instances, and only after all six lookups pass.
     */
    private FragmentNearestStoresBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChooseReceiverView chooseReceiverView,
            @NonNull ChooseStoreRadioView chooseStoreRadioView, @NonNull ComboBoxView comboView,
            @NonNull Group nearestContainerGroup,
            @NonNull EmptyView nearestStoreContainerMessage,
            @NonNull NStyleTextView nearestStoreMapButton) {
        this.rootView = rootView;
        this.chooseReceiverView = chooseReceiverView;
        this.chooseStoreRadioView = chooseStoreRadioView;
        this.comboView = comboView;
        this.nearestContainerGroup = nearestContainerGroup;
        this.nearestStoreContainerMessage = nearestStoreContainerMessage;
        this.nearestStoreMapButton = nearestStoreMapButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNearestStoresBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root gets no layout params from a container until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNearestStoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. The addView below does the attaching and needs parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_nearest_stores, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNearestStoresBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each id is assigned before its lookup, so after a break id still holds the failing one.
        // Checks go choose_receiver_view, choose_store_radio_view, comboView,
        // nearest_container_group, nearest_store_container_message, nearest_store_map_button, and
        // the first absent one is the one reported.
        missingId: {
            id = R.id.choose_receiver_view;
            ChooseReceiverView chooseReceiverView = ViewBindings.findChildViewById(rootView, id);
            if (chooseReceiverView == null) {
                break missingId;
            }

            id = R.id.choose_store_radio_view;
            ChooseStoreRadioView chooseStoreRadioView = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreRadioView == null) {
                break missingId;
            }

            // This id is written in camel case in the layout, unlike the snake case ids around it,
            // and the R.id name must match it exactly.
            id = R.id.comboView;
            ComboBoxView comboView = ViewBindings.findChildViewById(rootView, id);
            if (comboView == null) {
                break missingId;
            }

            id = R.id.nearest_container_group;
            Group nearestContainerGroup = ViewBindings.findChildViewById(rootView, id);
            if (nearestContainerGroup == null) {
                break missingId;
            }

            id = R.id.nearest_store_container_message;
            EmptyView nearestStoreContainerMessage = ViewBindings.findChildViewById(rootView, id);
            if (nearestStoreContainerMessage == null) {
                break missingId;
            }

            id = R.id.nearest_store_map_button;
            NStyleTextView nearestStoreMapButton = ViewBindings.findChildViewById(rootView, id);
            if (nearestStoreMapButton == null) {
                break missingId;
            }

            // Reached only with all six views found; the root cast throws ClassCastException for
            // any other root type.
            return new FragmentNearestStoresBinding((ConstraintLayout) rootView,
                    chooseReceiverView, chooseStoreRadioView, comboView, nearestContainerGroup,
                    nearestStoreContainerMessage, nearestStoreMapButton);
        }
        // Example: with only the Group missing, the first three lookups pass and the message ends
        // with nearest_container_group in its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
