/*
 * Binds the pickup store map activity layout. inflate builds the tree from
 * R.layout.activity_pickup_store_maps and passes it to bind, which resolves five required children
 * by id and builds a holder that does not change afterwards. One child is an included layout, so
 * bind wraps it in its own ViewStoreInfoFullBinding rather than exposing the raw view. A missing
 * id stops the lookups and surfaces as a NullPointerException naming that id.
 */
package br.com.talbetra.feature_pickup_store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.feature_pickup_store.R;
import br.com.talbetra.feature_pickup_store.presentation.ChooseReceiverView;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;

public final class ActivityPickupStoreMapsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChooseReceiverView chooseReceiverView;

    @NonNull
    public final NStyleButton continueButton;

    /**
     * Nested binding for the included store info layout, so its inner views are reached through
     * includedStoreInfo instead of being searched again.
     */
    @NonNull
    public final ViewStoreInfoFullBinding includedStoreInfo;

    /**
     * Container view meant to host a fragment; this class only holds the reference and adds no
     * fragment to it.
     */
    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final NStyleToolbar pickupStoreMapToolbar;

    private ActivityPickupStoreMapsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChooseReceiverView chooseReceiverView, @NonNull NStyleButton continueButton,
            @NonNull ViewStoreInfoFullBinding includedStoreInfo,
            @NonNull FragmentContainerView map, @NonNull NStyleToolbar pickupStoreMapToolbar) {
        this.rootView = rootView;
        this.chooseReceiverView = chooseReceiverView;
        this.continueButton = continueButton;
        this.includedStoreInfo = includedStoreInfo;
        this.map = map;
        this.pickupStoreMapToolbar = pickupStoreMapToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPickupStoreMapsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPickupStoreMapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching, when asked, happens in the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pickup_store_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickupStoreMapsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.choose_receiver_view;
            ChooseReceiverView chooseReceiverView = ViewBindings.findChildViewById(rootView, id);
            if (chooseReceiverView == null) {
                break missingId;
            }

            id = R.id.continue_button;
            NStyleButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.included_store_info;
            // Found as a plain View and converted on the next step into its own binding, whose
            // bind checks the views inside the included layout.
            View includedStoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (includedStoreInfo == null) {
                break missingId;
            }
            // Runs before the map and toolbar lookups, so a failure inside the included layout is
            // thrown from ViewStoreInfoFullBinding.bind before a missing map would be reported.
            ViewStoreInfoFullBinding binding_includedStoreInfo = ViewStoreInfoFullBinding.bind(includedStoreInfo);

            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.pickup_store_map_toolbar;
            NStyleToolbar pickupStoreMapToolbar = ViewBindings.findChildViewById(rootView, id);
            if (pickupStoreMapToolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new ActivityPickupStoreMapsBinding((ConstraintLayout) rootView,
                    chooseReceiverView, continueButton, binding_includedStoreInfo, map,
                    pickupStoreMapToolbar);
        }
        // Maps the id of the first missing view to its resource name for the message, for example
        // one ending in id/map.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
