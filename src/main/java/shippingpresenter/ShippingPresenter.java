package shippingpresenter;

import shippingview.ShippingModule;

/**
 * Presenter of the checkout's delivery card.
 */
public class ShippingPresenter {

    public final ShippingModule view;

    public ShippingPresenter(ShippingModule view) {
        this.view = view;
    }
}
