/*
 * Gives typed access to the views of the layout_postal_code layout. inflate builds the layout and
 * passes it to bind. bind looks up five required children by id in a fixed order, casts the root
 * to NStyleConstraintLayout and stores everything in one immutable instance. A missing child stops
 * the chain with an exception that names its id. The root view is exposed twice: through getRoot
 * and as the public postalCodeRootView field.
 */
package br.com.talbetra.postalcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.postalcode.R;
import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class LayoutPostalCodeBinding implements ViewBinding {
    @NonNull
    private final NStyleConstraintLayout rootView;
    @NonNull
    public final NStyleTextView postalCodeDescriptionTextView;
    @NonNull
    public final NStyleImageView postalCodeIconImageView;
    @NonNull
    public final NStyleImageView postalCodeNotSetImageView;
    /**
     * Holds the same object as rootView. bind passes the cast root for both constructor arguments,
     * so this field has no lookup of its own.
     */
    @NonNull
    public final NStyleConstraintLayout postalCodeRootView;
    @NonNull
    public final NStyleTextView postalCodeSetTextView;
    @NonNull
    public final FrameLayout postalCodeUpdateFrameLayout;

    /**
     * Private, and bind calls it only after every lookup has succeeded, passing one object as both
     * its first and fifth arguments.
     */
    private LayoutPostalCodeBinding(@NonNull NStyleConstraintLayout nStyleConstraintLayout, @NonNull NStyleTextView nStyleTextView, @NonNull NStyleImageView nStyleImageView, @NonNull NStyleImageView nStyleImageView2, @NonNull NStyleConstraintLayout nStyleConstraintLayout2, @NonNull NStyleTextView nStyleTextView2, @NonNull FrameLayout frameLayout) {
        this.rootView = nStyleConstraintLayout;
        this.postalCodeDescriptionTextView = nStyleTextView;
        this.postalCodeIconImageView = nStyleImageView;
        this.postalCodeNotSetImageView = nStyleImageView2;
        this.postalCodeRootView = nStyleConstraintLayout2;
        this.postalCodeSetTextView = nStyleTextView2;
        this.postalCodeUpdateFrameLayout = frameLayout;
    }

    @NonNull
    public static LayoutPostalCodeBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so the exception after the chain names the id whose
        // lookup returned null.
        int i = R.id.postal_code_description_textView;
        NStyleTextView nStyleTextView = (NStyleTextView) ViewBindings.findChildViewById(view, i);
        if (nStyleTextView != null) {
            i = R.id.postal_code_icon_imageView;
            NStyleImageView nStyleImageView = (NStyleImageView) ViewBindings.findChildViewById(view, i);
            if (nStyleImageView != null) {
                i = R.id.postal_code_not_set_imageView;
                NStyleImageView nStyleImageView2 = (NStyleImageView) ViewBindings.findChildViewById(view, i);
                if (nStyleImageView2 != null) {
                    // The root is cast only after the first three children are found and before
                    // the set text view is looked up. A root of another type therefore throws
                    // ClassCastException here rather than the missing-view exception.
                    NStyleConstraintLayout nStyleConstraintLayout = (NStyleConstraintLayout) view;
                    i = R.id.postal_code_set_textView;
                    NStyleTextView nStyleTextView2 = (NStyleTextView) ViewBindings.findChildViewById(view, i);
                    if (nStyleTextView2 != null) {
                        i = R.id.postal_code_update_frameLayout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout != null) {
                            return new LayoutPostalCodeBinding(nStyleConstraintLayout, nStyleTextView, nStyleImageView, nStyleImageView2, nStyleConstraintLayout, nStyleTextView2, frameLayout);
                        }
                    }
                }
            }
        }
        // For example, with the description, icon and not-set views present but
        // postal_code_set_textView absent, i equals R.id.postal_code_set_textView, and its
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPostalCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPostalCodeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached, and the parent only supplies layout params. When attachToParent is
        // true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.layout_postal_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NStyleConstraintLayout getRoot() {
        return this.rootView;
    }
}
