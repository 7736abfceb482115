/*
 * Binds the view_free_freight layout, a LinearLayout holding a TextView and a Switch, to typed
 * fields. Callers either inflate through one of the two inflate overloads or pass an existing view
 * to bind, and both paths end in bind. bind looks up each child by id and builds the binding only
 * when both are present. If either is missing, it throws a NullPointerException naming the missing
 * resource.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.uicomponents.R;

/**
 * Block of view freeFreight.
 */
public final class ViewFreeFreightBinding implements ViewBinding {
    /**
     * The root layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Free freight label.
     */
    @NonNull
    public final TextView freeFreightLabel;

    /**
     * Free freight toggle.
     */
    @NonNull
    public final Switch freeFreightToggle;

    private ViewFreeFreightBinding(@NonNull LinearLayout rootView,
            @NonNull TextView freeFreightLabel, @NonNull Switch freeFreightToggle) {
        this.rootView = rootView;
        this.freeFreightLabel = freeFreightLabel;
        this.freeFreightToggle = freeFreightToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFreeFreightBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFreeFreightBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching, so parent only supplies layout params;
        // the addView below does the attaching when requested, and the view is added at most once.
        View root = inflater.inflate(R.layout.view_free_freight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFreeFreightBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so a break out of this labelled block leaves
        // id holding the first child that was not found, which the code after the block reports.
        missingId: {
            id = R.id.free_freight_label;
            TextView freeFreightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (freeFreightLabel == null) {
                break missingId;
            }

            id = R.id.free_freight_toggle;
            Switch freeFreightToggle = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (freeFreightToggle == null) {
                break missingId;
            }

            return new ViewFreeFreightBinding((LinearLayout) rootView, freeFreightLabel,
                    freeFreightToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
