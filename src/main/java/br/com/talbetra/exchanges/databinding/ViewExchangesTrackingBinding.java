/*
 * Binds the view_exchanges_tracking layout: a LinearLayout root that holds two
 * NStyleFloaterMessage alerts, a TextView for the last stage, a TrackingView and an NStyleButton.
 * inflate creates the tree and hands it to bind, which finds all five by id in field order and
 * throws naming the first one absent. Once built, callers reach each part through the fields
 * without searching the tree again.
 */
package br.com.talbetra.exchanges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.exchanges.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleFloaterMessage;
import br.com.talbetra.uicomponents.trackingview.TrackingView;

public final class ViewExchangesTrackingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NStyleFloaterMessage authorizationPostingAlert;

    @NonNull
    public final TextView exchangeLastStage;

    @NonNull
    public final TrackingView exchangesTracking;

    @NonNull
    public final NStyleFloaterMessage trackingAlert;

    @NonNull
    public final NStyleButton trackingDeliveryButton;

    /**
     * Private; instances come only from bind, so no field is null.
     */
    private ViewExchangesTrackingBinding(@NonNull LinearLayout rootView,
            @NonNull NStyleFloaterMessage authorizationPostingAlert,
            @NonNull TextView exchangeLastStage, @NonNull TrackingView exchangesTracking,
            @NonNull NStyleFloaterMessage trackingAlert,
            @NonNull NStyleButton trackingDeliveryButton) {
        this.rootView = rootView;
        this.authorizationPostingAlert = authorizationPostingAlert;
        this.exchangeLastStage = exchangeLastStage;
        this.exchangesTracking = exchangesTracking;
        this.trackingAlert = trackingAlert;
        this.trackingDeliveryButton = trackingDeliveryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExchangesTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExchangesTrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is always the layout root; the parent only shapes
        // layout params.
        View root = inflater.inflate(R.layout.view_exchanges_tracking, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExchangesTrackingBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Lookup order: authorization_posting_alert, exchange_last_stage, exchanges_tracking,
        // tracking_alert, tracking_delivery_button. For example, with tracking_alert missing, the
        // first three succeed, the fourth breaks, and the button is never searched.
        missingId: {
            id = R.id.authorization_posting_alert;
            // The two alerts share the NStyleFloaterMessage type but have different ids, so the
            // two lookups cannot return each other's view.
            NStyleFloaterMessage authorizationPostingAlert = (NStyleFloaterMessage) ViewBindings.findChildViewById(rootView, id);
            if (authorizationPostingAlert == null) {
                break missingId;
            }

            id = R.id.exchange_last_stage;
            TextView exchangeLastStage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exchangeLastStage == null) {
                break missingId;
            }

            id = R.id.exchanges_tracking;
            // A view with this id that is not a TrackingView throws a ClassCastException here
            // rather than breaking.
            TrackingView exchangesTracking = (TrackingView) ViewBindings.findChildViewById(rootView, id);
            if (exchangesTracking == null) {
                break missingId;
            }

            id = R.id.tracking_alert;
            NStyleFloaterMessage trackingAlert = (NStyleFloaterMessage) ViewBindings.findChildViewById(rootView, id);
            if (trackingAlert == null) {
                break missingId;
            }

            id = R.id.tracking_delivery_button;
            NStyleButton trackingDeliveryButton = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
            if (trackingDeliveryButton == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast fails.
            return new ViewExchangesTrackingBinding((LinearLayout) rootView,
                    authorizationPostingAlert, exchangeLastStage, exchangesTracking, trackingAlert,
                    trackingDeliveryButton);
        }
        // Converts the id of the failed lookup into its full resource name, so the message names
        // exactly one view even when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
