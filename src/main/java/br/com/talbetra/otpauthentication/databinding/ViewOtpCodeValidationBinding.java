/*
 * Gives typed access to the view_otp_code_validation layout: a LinearLayout for the code input, a
 * countdown text and an error text, all under a ConstraintLayout root. Callers get an instance
 * from either inflate overload, or directly from bind on a view that is already inflated. bind
 * looks up the three children in order and builds the binding only once all of them are found. A
 * missing child raises a NullPointerException naming the first absent id, and a root of another
 * type fails on the cast.
 */
package br.com.talbetra.otpauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.otpauthentication.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

/**
 * Class to inflate view_otp_code_validation
 */
public final class ViewOtpCodeValidationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutOtpCode;

    @NonNull
    public final NStyleTextView txtCountdown;

    @NonNull
    public final NStyleTextView txtOtpError;

    private ViewOtpCodeValidationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutOtpCode, @NonNull NStyleTextView txtCountdown,
            @NonNull NStyleTextView txtOtpError) {
        this.rootView = rootView;
        this.layoutOtpCode = layoutOtpCode;
        this.txtCountdown = txtCountdown;
        this.txtOtpError = txtOtpError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOtpCodeValidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOtpCodeValidationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own view, and parent, if any,
        // only provides layout parameters. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_otp_code_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOtpCodeValidationBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Breaking out skips the return, so the code after the block runs only on a failed lookup.
        // For example, if txt_countdown is missing, id still holds its value even though
        // layout_otp_code was already found.
        missingId: {
            id = R.id.layout_otp_code;
            LinearLayout layoutOtpCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOtpCode == null) {
                break missingId;
            }

            id = R.id.txt_countdown;
            NStyleTextView txtCountdown = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCountdown == null) {
                break missingId;
            }

            id = R.id.txt_otp_error;
            NStyleTextView txtOtpError = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOtpError == null) {
                break missingId;
            }

            return new ViewOtpCodeValidationBinding((ConstraintLayout) rootView, layoutOtpCode,
                    txtCountdown, txtOtpError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
