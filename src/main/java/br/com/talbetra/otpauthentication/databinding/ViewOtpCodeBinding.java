/*
 * Binds view_otp_code, whose root is a single NStyleEditText with no children to look up. The
 * inflate overloads inflate the layout without attaching it, optionally add the view to parent,
 * and pass it to bind. bind only checks for null and casts, so any root that is not an
 * NStyleEditText fails with a ClassCastException.
 */
package br.com.talbetra.otpauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.otpauthentication.R;
import br.com.talbetra.ui.custom.customview.NStyleEditText;

import java.util.Objects;

public final class ViewOtpCodeBinding implements ViewBinding {
    @NonNull
    private final NStyleEditText rootView;

    private ViewOtpCodeBinding(@NonNull NStyleEditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NStyleEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOtpCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so bind receives the edit text itself; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_otp_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOtpCodeBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast unchanged and be stored, so it is rejected
        // here with a message naming rootView.
        Objects.requireNonNull(rootView, "rootView");

        return new ViewOtpCodeBinding((NStyleEditText) rootView);
    }
}
