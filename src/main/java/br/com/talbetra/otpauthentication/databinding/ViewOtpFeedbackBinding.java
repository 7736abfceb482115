/*
 * Binds the view_otp_feedback layout, a ConstraintLayout holding a feedback image, title, subtitle
 * and button, and exposes them as typed fields. ViewOtpAuthenticationBinding.bind calls bind on
 * its feedback_layout child, so this panel is normally reached through that parent binding, though
 * the inflate overloads also let it stand alone. bind resolves the four children in a fixed order
 * and constructs the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id, and that exception also aborts the parent's
 * bind.
 */
package br.com.talbetra.otpauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.otpauthentication.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewOtpFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NStyleButton otpButtonFeedback;

    /**
     * Unlike the other children, this is a plain ImageView rather than one of the NStyle custom
     * views.
     */
    @NonNull
    public final ImageView otpImageFeedback;

    @NonNull
    public final NStyleTextView otpSubtitleFeedback;

    @NonNull
    public final NStyleTextView otpTitleFeedback;

    private ViewOtpFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull NStyleButton otpButtonFeedback, @NonNull ImageView otpImageFeedback,
            @NonNull NStyleTextView otpSubtitleFeedback, @NonNull NStyleTextView otpTitleFeedback) {
        this.rootView = rootView;
        this.otpButtonFeedback = otpButtonFeedback;
        this.otpImageFeedback = otpImageFeedback;
        this.otpSubtitleFeedback = otpSubtitleFeedback;
        this.otpTitleFeedback = otpTitleFeedback;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOtpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOtpFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so bind receives the layout's own root; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_otp_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOtpFeedbackBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The lookup order decides which id is reported when several are missing: if both
        // otp_button_feedback and otp_title_feedback are absent, only otp_button_feedback is
        // named.
        missingId: {
            id = R.id.otp_button_feedback;
            NStyleButton otpButtonFeedback = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
            if (otpButtonFeedback == null) {
                break missingId;
            }

            id = R.id.otp_image_feedback;
            ImageView otpImageFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (otpImageFeedback == null) {
                break missingId;
            }

            id = R.id.otp_subtitle_feedback;
            NStyleTextView otpSubtitleFeedback = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (otpSubtitleFeedback == null) {
                break missingId;
            }

            id = R.id.otp_title_feedback;
            NStyleTextView otpTitleFeedback = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (otpTitleFeedback == null) {
                break missingId;
            }

            return new ViewOtpFeedbackBinding((ConstraintLayout) rootView, otpButtonFeedback,
                    otpImageFeedback, otpSubtitleFeedback, otpTitleFeedback);
        }
        // id here is the last value assigned before the break, which is the id whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
