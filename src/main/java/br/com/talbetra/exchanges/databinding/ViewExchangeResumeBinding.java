/*
 * Binds the view_exchange_resume layout: a LinearLayout root that holds an attribute LinearLayout,
 * an NStyleButton, a summary NStyleTextView and a refund_type LinearLayout, each found by id.
 * inflate creates the tree and passes it to bind, which stops at the first missing id.
 * pageExchangeSummaryContainer is not looked up but is the root itself, so it and getRoot return
 * the same view.
 */
package br.com.talbetra.exchanges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.exchanges.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewExchangeResumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout exchangeResumeAttributeview;

    @NonNull
    public final NStyleButton exchangeResumeButton;

    @NonNull
    public final NStyleTextView exchangeSummary;

    /**
     * Same object as rootView; bind sets it from the root, never by id.
     */
    @NonNull
    public final LinearLayout pageExchangeSummaryContainer;

    @NonNull
    public final LinearLayout refundType;

    /**
     * Private, so every instance comes from bind with all views confirmed present.
     */
    private ViewExchangeResumeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout exchangeResumeAttributeview,
            @NonNull NStyleButton exchangeResumeButton,
            @NonNull NStyleTextView exchangeSummary,
            @NonNull LinearLayout pageExchangeSummaryContainer,
            @NonNull LinearLayout refundType) {
        this.rootView = rootView;
        this.exchangeResumeAttributeview = exchangeResumeAttributeview;
        this.exchangeResumeButton = exchangeResumeButton;
        this.exchangeSummary = exchangeSummary;
        this.pageExchangeSummaryContainer = pageExchangeSummaryContainer;
        this.refundType = refundType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExchangeResumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller attaches the root if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExchangeResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView below
        // when requested, so the return value is the layout root.
        View root = inflater.inflate(R.layout.view_exchange_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExchangeResumeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Lookup order: exchange_resume_attributeview, exchange_resume_button, exchangeSummary,
        // then refund_type. If exchangeSummary and refund_type are both absent, only the
        // exchangeSummary id reaches the message.
        missingId: {
            id = R.id.exchange_resume_attributeview;
            LinearLayout exchangeResumeAttributeview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exchangeResumeAttributeview == null) {
                break missingId;
            }

            id = R.id.exchange_resume_button;
            // A view with this id that is not an NStyleButton throws a ClassCastException here
            // instead of breaking out.
            NStyleButton exchangeResumeButton = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
            if (exchangeResumeButton == null) {
                break missingId;
            }

            id = R.id.exchangeSummary;
            NStyleTextView exchangeSummary = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (exchangeSummary == null) {
                break missingId;
            }

            // Taken from the root between two lookups; it has no null check, so it cannot trigger
            // the break, but it requires a LinearLayout root.
            LinearLayout pageExchangeSummaryContainer = (LinearLayout) rootView;

            id = R.id.refund_type;
            LinearLayout refundType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (refundType == null) {
                break missingId;
            }

            // The root argument and pageExchangeSummaryContainer are the same LinearLayout.
            return new ViewExchangeResumeBinding((LinearLayout) rootView,
                    exchangeResumeAttributeview, exchangeResumeButton, exchangeSummary,
                    pageExchangeSummaryContainer, refundType);
        }
        // getResourceName gives the failing id's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
