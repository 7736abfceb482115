/*
 * Wraps the inflated view_otp_authentication layout so callers reach its title, subtitle,
 * illustration, close image, code entry view, progress frame, buttons and feedback panel as typed
 * fields instead of repeated id lookups. Both inflate overloads lead into bind. bind resolves the
 * children in a fixed order, builds the nested ViewOtpFeedbackBinding for the feedback panel, and
 * only then calls the private constructor, so a returned instance always has every field set. A
 * missing child makes bind throw instead of returning a partial binding.
 */
package br.com.talbetra.otpauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.otpauthentication.R;
import br.com.talbetra.otpauthentication.view.OTPAuthenticationCodeView;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewOtpAuthenticationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * This is a ConstraintLayout Group, so changing its visibility changes the visibility of every
     * view it references in the layout.
     */
    @NonNull
    public final Group defaultGroup;

    @NonNull
    public final NStyleButton dismissButton;

    /**
     * This field holds a binding rather than a view, because the feedback panel's own children are
     * resolved by ViewOtpFeedbackBinding.bind.
     */
    @NonNull
    public final ViewOtpFeedbackBinding feedbackLayout;

    @NonNull
    public final FrameLayout getOtpCodeProgressBar;

    @NonNull
    public final NStyleImageView imgClose;

    @NonNull
    public final NStyleImageView imgIllustration;

    @NonNull
    public final OTPAuthenticationCodeView otpCodeView;

    @NonNull
    public final NStyleTextView otpSubtitle;

    @NonNull
    public final NStyleTextView otpTitle;

    private ViewOtpAuthenticationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonsLayout, @NonNull Group defaultGroup,
            @NonNull NStyleButton dismissButton, @NonNull ViewOtpFeedbackBinding feedbackLayout,
            @NonNull FrameLayout getOtpCodeProgressBar, @NonNull NStyleImageView imgClose,
            @NonNull NStyleImageView imgIllustration, @NonNull OTPAuthenticationCodeView otpCodeView,
            @NonNull NStyleTextView otpSubtitle, @NonNull NStyleTextView otpTitle) {
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.defaultGroup = defaultGroup;
        this.dismissButton = dismissButton;
        this.feedbackLayout = feedbackLayout;
        this.getOtpCodeProgressBar = getOtpCodeProgressBar;
        this.imgClose = imgClose;
        this.imgIllustration = imgIllustration;
        this.otpCodeView = otpCodeView;
        this.otpSubtitle = otpSubtitle;
        this.otpTitle = otpTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOtpAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOtpAuthenticationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which is what bind
        // needs. The parent, when given, only supplies layout parameters, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.view_otp_authentication, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOtpAuthenticationBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // A break from this labeled block skips the return and falls through to the throw, with id
        // still holding the id that was not found. For example, if dismiss_button is absent, the
        // message names dismiss_button and the later lookups never run.
        missingId: {
            id = R.id.buttons_layout;
            LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.default_group;
            Group defaultGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (defaultGroup == null) {
                break missingId;
            }

            id = R.id.dismiss_button;
            NStyleButton dismissButton = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.feedback_layout;
            View feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }
            // Binding the nested panel here means that a missing child inside it throws from
            // ViewOtpFeedbackBinding.bind, naming that inner id, before the remaining lookups
            // below run.
            ViewOtpFeedbackBinding binding_feedbackLayout = ViewOtpFeedbackBinding.bind(feedbackLayout);

            id = R.id.get_otp_code_progress_bar;
            FrameLayout getOtpCodeProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (getOtpCodeProgressBar == null) {
                break missingId;
            }

            id = R.id.img_close;
            NStyleImageView imgClose = (NStyleImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_illustration;
            NStyleImageView imgIllustration = (NStyleImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgIllustration == null) {
                break missingId;
            }

            id = R.id.otp_code_view;
            OTPAuthenticationCodeView otpCodeView = (OTPAuthenticationCodeView) ViewBindings.findChildViewById(rootView, id);
            if (otpCodeView == null) {
                break missingId;
            }

            id = R.id.otp_subtitle;
            NStyleTextView otpSubtitle = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (otpSubtitle == null) {
                break missingId;
            }

            id = R.id.otp_title;
            NStyleTextView otpTitle = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (otpTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new ViewOtpAuthenticationBinding((ConstraintLayout) rootView, buttonsLayout,
                    defaultGroup, dismissButton, binding_feedbackLayout, getOtpCodeProgressBar,
                    imgClose, imgIllustration, otpCodeView, otpSubtitle, otpTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
