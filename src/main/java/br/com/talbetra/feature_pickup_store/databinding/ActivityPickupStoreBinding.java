/*
 * Binds the pickup store activity layout to typed view references. inflate builds the view tree
 * from R.layout.activity_pickup_store and hands it to bind, which looks up six required children
 * by id and fails fast if any is absent. bind can also be called directly on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns it, and callers read views
 * through it instead of searching again.
 */
package br.com.talbetra.feature_pickup_store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.com.talbetra.feature_pickup_store.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTabLayout;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;

public final class ActivityPickupStoreBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; the cast in bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NStyleButton continueButton;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final NStyleToolbar pickupStoreToolbar;

    @NonNull
    public final FrameLayout progressBarFrameLayout;

    @NonNull
    public final NStyleTabLayout selectedTypeStoreTablayout;

    @NonNull
    public final ViewPager2 selectedTypeStoreViewpager;

    /**
     * Private, so instances only come from bind after every lookup has succeeded; no argument is
     * checked here.
     */
    private ActivityPickupStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull NStyleButton continueButton, @NonNull LinearLayout emptyContainer,
            @NonNull NStyleToolbar pickupStoreToolbar, @NonNull FrameLayout progressBarFrameLayout,
            @NonNull NStyleTabLayout selectedTypeStoreTablayout,
            @NonNull ViewPager2 selectedTypeStoreViewpager) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.emptyContainer = emptyContainer;
        this.pickupStoreToolbar = pickupStoreToolbar;
        this.progressBarFrameLayout = progressBarFrameLayout;
        this.selectedTypeStoreTablayout = selectedTypeStoreTablayout;
        this.selectedTypeStoreViewpager = selectedTypeStoreViewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPickupStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached until the caller places it on screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPickupStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so parent only
        // supplies layout params and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_pickup_store, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickupStoreBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup searches the views below rootView, and id is set before the search so the
        // failure path knows which lookup failed. The order here decides which id is reported when
        // several are missing: with both continue_button and empty_container absent, only
        // continue_button is named.
        missingId: {
            id = R.id.continue_button;
            NStyleButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.empty_container;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.pickup_store_toolbar;
            NStyleToolbar pickupStoreToolbar = ViewBindings.findChildViewById(rootView, id);
            if (pickupStoreToolbar == null) {
                break missingId;
            }

            id = R.id.progress_bar_frameLayout;
            FrameLayout progressBarFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarFrameLayout == null) {
                break missingId;
            }

            id = R.id.selected_type_store_tablayout;
            NStyleTabLayout selectedTypeStoreTablayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedTypeStoreTablayout == null) {
                break missingId;
            }

            id = R.id.selected_type_store_viewpager;
            ViewPager2 selectedTypeStoreViewpager = ViewBindings.findChildViewById(rootView, id);
            if (selectedTypeStoreViewpager == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityPickupStoreBinding((ConstraintLayout) rootView, continueButton,
                    emptyContainer, pickupStoreToolbar, progressBarFrameLayout,
                    selectedTypeStoreTablayout, selectedTypeStoreViewpager);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example a
        // name ending in id/progress_bar_frameLayout, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
