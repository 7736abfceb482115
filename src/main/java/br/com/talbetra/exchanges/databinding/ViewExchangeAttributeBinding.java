/*
 * Binds the view_exchange_attribute layout: a NStyleConstraintLayout root that holds a description
 * text view and a label text view, both NStyleTextView. inflate creates the tree and passes it to
 * bind, which finds the two text views by id and throws on the first missing one. The root field
 * is the root view itself, so it and getRoot return the same object.
 */
package br.com.talbetra.exchanges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.exchanges.R;
import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewExchangeAttributeBinding implements ViewBinding {
    @NonNull
    private final NStyleConstraintLayout rootView;

    @NonNull
    public final NStyleTextView descriptionTextView;

    @NonNull
    public final NStyleTextView labelTextView;

    /**
     * Same view as rootView; bind takes it from the root rather than by id.
     */
    @NonNull
    public final NStyleConstraintLayout root;

    /**
     * Private; only bind builds instances, after both text views are found.
     */
    private ViewExchangeAttributeBinding(@NonNull NStyleConstraintLayout rootView,
            @NonNull NStyleTextView descriptionTextView, @NonNull NStyleTextView labelTextView,
            @NonNull NStyleConstraintLayout root) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.labelTextView = labelTextView;
        this.root = root;
    }

    @Override
    @NonNull
    public NStyleConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExchangeAttributeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExchangeAttributeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the addView below attaches when asked, so the
        // returned view is the layout root.
        View root = inflater.inflate(R.layout.view_exchange_attribute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExchangeAttributeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // description_textView is checked before label_textView, so when both are missing only the
        // description id is named.
        missingId: {
            id = R.id.description_textView;
            NStyleTextView descriptionTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.label_textView;
            NStyleTextView labelTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            // Taken from the root, not by lookup, so there is no null check; a root of any other
            // type fails this cast.
            NStyleConstraintLayout root = (NStyleConstraintLayout) rootView;

            return new ViewExchangeAttributeBinding((NStyleConstraintLayout) rootView,
                    descriptionTextView, labelTextView, root);
        }
        // For example, if only label_textView is absent, id holds R.id.label_textView here and its
        // full resource name follows the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
