/*
 * Binds the view_exchange layout: a LinearLayout root that holds a product container plus an
 * ExchangeResumeView and an ExchangesTrackingView. inflate creates the tree and passes it to bind,
 * which finds all three by id in field order and throws naming the first one missing. Once built,
 * the fields let callers reach the nested resume and tracking views without searching the tree.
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
import br.com.talbetra.exchanges.view.ExchangeResumeView;
import br.com.talbetra.exchanges.view.ExchangesTrackingView;

public final class ViewExchangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout exchangeProductContainer;

    @NonNull
    public final ExchangeResumeView exchangeResumeView;

    @NonNull
    public final ExchangesTrackingView exchangeTrackingView;

    /**
     * Private; instances come only from bind, so all three fields are non-null.
     */
    private ViewExchangeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout exchangeProductContainer,
            @NonNull ExchangeResumeView exchangeResumeView,
            @NonNull ExchangesTrackingView exchangeTrackingView) {
        this.rootView = rootView;
        this.exchangeProductContainer = exchangeProductContainer;
        this.exchangeResumeView = exchangeResumeView;
        this.exchangeTrackingView = exchangeTrackingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; nothing supplies container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the layout's own root; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.view_exchange, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExchangeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Order is exchange_product_container, exchange_resume_view, exchange_tracking_view. For
        // example, if the resume view is missing but the tracking view exists, the break happens
        // at the second lookup and the tracking view is never searched.
        missingId: {
            id = R.id.exchange_product_container;
            LinearLayout exchangeProductContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exchangeProductContainer == null) {
                break missingId;
            }

            id = R.id.exchange_resume_view;
            // The cast requires the view with this id to be an ExchangeResumeView; a view of
            // another type with the same id throws a ClassCastException instead of breaking.
            ExchangeResumeView exchangeResumeView = (ExchangeResumeView) ViewBindings.findChildViewById(rootView, id);
            if (exchangeResumeView == null) {
                break missingId;
            }

            id = R.id.exchange_tracking_view;
            ExchangesTrackingView exchangeTrackingView = (ExchangesTrackingView) ViewBindings.findChildViewById(rootView, id);
            if (exchangeTrackingView == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new ViewExchangeBinding((LinearLayout) rootView, exchangeProductContainer,
                    exchangeResumeView, exchangeTrackingView);
        }
        // Converts the failing id into its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
