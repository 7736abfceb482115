/*
 * Gives typed access to the views of the fragment_update_postal_code layout. Either inflate
 * overload builds the layout and hands it to bind. bind fetches six required child views by id in
 * a fixed order and, on success, wraps them and the root in one immutable instance. The first
 * child that cannot be found ends the chain with an exception, so bind never returns a binding
 * with a missing view. getRoot returns the same root view that was passed to bind.
 */
package br.com.talbetra.postalcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.postalcode.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleEditText;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentUpdatePostalCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout progressBarFrameLayout;
    @NonNull
    public final NStyleButton updatePostalCodeCloseApplyButton;
    @NonNull
    public final AppCompatImageButton updatePostalCodeCloseButton;
    @NonNull
    public final NStyleEditText updatePostalCodeCloseEditText;
    @NonNull
    public final TextView updatePostalCodeCloseLabelTextView;
    @NonNull
    public final TextInputLayout updatePostalCodeTextInputLayout;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * has returned a non-null view.
     */
    private FragmentUpdatePostalCodeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull NStyleButton nStyleButton, @NonNull AppCompatImageButton appCompatImageButton, @NonNull NStyleEditText nStyleEditText, @NonNull TextView textView, @NonNull TextInputLayout textInputLayout) {
        this.rootView = constraintLayout;
        this.progressBarFrameLayout = frameLayout;
        this.updatePostalCodeCloseApplyButton = nStyleButton;
        this.updatePostalCodeCloseButton = appCompatImageButton;
        this.updatePostalCodeCloseEditText = nStyleEditText;
        this.updatePostalCodeCloseLabelTextView = textView;
        this.updatePostalCodeTextInputLayout = textInputLayout;
    }

    @NonNull
    public static FragmentUpdatePostalCodeBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress. When a lookup yields null, the nested
        // ifs fall through with i unchanged, so the exception below names exactly that id.
        int i = R.id.progress_bar_frameLayout;
        // findChildViewById searches only below view and never matches view itself, so each of
        // these ids must belong to a descendant of the root.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.update_postal_code_close_apply_button;
            NStyleButton nStyleButton = (NStyleButton) ViewBindings.findChildViewById(view, i);
            if (nStyleButton != null) {
                i = R.id.update_postal_code_close_button;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
                if (appCompatImageButton != null) {
                    i = R.id.update_postal_code_close_editText;
                    NStyleEditText nStyleEditText = (NStyleEditText) ViewBindings.findChildViewById(view, i);
                    if (nStyleEditText != null) {
                        i = R.id.update_postal_code_close_label_textView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.update_postal_code_textInputLayout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                            if (textInputLayout != null) {
                                // The root is cast rather than looked up, so a layout whose root
                                // is not a ConstraintLayout fails here with ClassCastException,
                                // after all six children were found.
                                return new FragmentUpdatePostalCodeBinding((ConstraintLayout) view, frameLayout, nStyleButton, appCompatImageButton, nStyleEditText, textView, textInputLayout);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the frame layout and apply button are found but the close button is not,
        // i was last set to R.id.update_postal_code_close_button, and the message ends with that
        // id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentUpdatePostalCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and false, the layout gets no layout params from a parent, and
        // addView is skipped.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentUpdatePostalCodeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false, so the parent only supplies layout params.
        // It is added by hand only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_update_postal_code, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws. The one-argument overload
        // passes null together with false, so it never reaches addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
