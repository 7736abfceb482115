/*
 * Binds the view_account_refund_resume layout: a ConstraintLayout root that holds a LinearLayout,
 * a RelativeLayout, a NStyleTextView and an ImageView, each found by id. inflate creates the tree
 * and hands it to bind, which stops at the first missing id. pageExchangeSummaryContainer is not
 * looked up but is the root itself, so that field and getRoot return the same view.
 */
package br.com.talbetra.exchanges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.exchanges.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewAccountRefundResumeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout exchangeAttributeview;

    @NonNull
    public final RelativeLayout exchangeSummaryContainer;

    /**
     * Same object as rootView; bind sets it from the root, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout pageExchangeSummaryContainer;

    @NonNull
    public final NStyleTextView paymentInformation;

    @NonNull
    public final ImageView paymentTypeIcon;

    /**
     * Private, so every instance comes through bind with all views already checked non-null.
     */
    private ViewAccountRefundResumeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout exchangeAttributeview,
            @NonNull RelativeLayout exchangeSummaryContainer,
            @NonNull ConstraintLayout pageExchangeSummaryContainer,
            @NonNull NStyleTextView paymentInformation, @NonNull ImageView paymentTypeIcon) {
        this.rootView = rootView;
        this.exchangeAttributeview = exchangeAttributeview;
        this.exchangeSummaryContainer = exchangeSummaryContainer;
        this.pageExchangeSummaryContainer = pageExchangeSummaryContainer;
        this.paymentInformation = paymentInformation;
        this.paymentTypeIcon = paymentTypeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountRefundResumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller adds the root to a container if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountRefundResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the result is always the layout root, and attaching is
        // done below only when asked.
        View root = inflater.inflate(R.layout.view_account_refund_resume, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountRefundResumeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Lookups run in field order: exchange_attributeview, exchangeSummaryContainer,
        // paymentInformation, paymentTypeIcon. If, say, both paymentInformation and
        // paymentTypeIcon are missing, the break happens at paymentInformation and only that id is
        // reported.
        missingId: {
            id = R.id.exchange_attributeview;
            LinearLayout exchangeAttributeview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exchangeAttributeview == null) {
                break missingId;
            }

            id = R.id.exchangeSummaryContainer;
            RelativeLayout exchangeSummaryContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (exchangeSummaryContainer == null) {
                break missingId;
            }

            // Assigned from the root with no id check, so this step can never break out of the
            // block, but it does require a ConstraintLayout root.
            ConstraintLayout pageExchangeSummaryContainer = (ConstraintLayout) rootView;

            id = R.id.paymentInformation;
            NStyleTextView paymentInformation = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentInformation == null) {
                break missingId;
            }

            id = R.id.paymentTypeIcon;
            ImageView paymentTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeIcon == null) {
                break missingId;
            }

            // Both the root argument and pageExchangeSummaryContainer refer to the same
            // ConstraintLayout.
            return new ViewAccountRefundResumeBinding((ConstraintLayout) rootView,
                    exchangeAttributeview, exchangeSummaryContainer, pageExchangeSummaryContainer,
                    paymentInformation, paymentTypeIcon);
        }
        // getResourceName turns whichever id failed into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
