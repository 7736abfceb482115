/*
 * Handles a tap on a PDP attribute cell: when the tapped view is not yet selected, it shows
 * loading on the presenter's view, requests the product for the parent domain's code through that
 * presenter, and records an attribute-selection analytics event. All three fields are fixed at
 * construction.
 */
package app.pdp.attributes;

import android.view.View;

import analytics.AnalyticsTracker;
import talbetra.com.napps.attributes.AttributeSelectorView;
import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.pdp.domain.ParentDomain;

/**
 * Representa os cliques emitidos em uma célula de um atributo na PDP.
 */
public final class AttributeClickListener implements View.OnClickListener {
    public final AttributeSelectorView selectorView;
    public final ParentDomain parentDomain;
    public final boolean isFlavor;

    public AttributeClickListener(AttributeSelectorView attributeSelectorView, ParentDomain parentDomain, boolean isFlavor) {
        this.selectorView = attributeSelectorView;
        this.parentDomain = parentDomain;
        this.isFlavor = isFlavor;
    }

    public final void onClick(final View view) {
        final AttributeSelectorView attributeSelectorView = this.selectorView;
        final ParentDomain parentDomain = this.parentDomain;
        final boolean isFlavor = this.isFlavor;
        // A tap on the cell that is already selected does nothing, so reselecting an option
        // neither reloads the product nor sends another event.
        if (!view.isSelected()) {
            BasePresenter presenter = attributeSelectorView.presenter;
            String code = parentDomain.getCode();

            ((AttributeView) presenter.mView).showLoading();
            presenter.execute(presenter.mApi.getServices().getProduct(code));

            // The flag only picks the attribute label sent to analytics ("sabor" or "cor"); the
            // type name comes from the selector's product.
            if (isFlavor) {
                AnalyticsTracker.trackAttributeSelection(attributeSelectorView.getContext(), "sabor", attributeSelectorView.product.getProductType().getName());
            } else {
                AnalyticsTracker.trackAttributeSelection(attributeSelectorView.getContext(), "cor", attributeSelectorView.product.getProductType().getName());
            }
        }
    }
}
