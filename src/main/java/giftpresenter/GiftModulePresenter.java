package giftpresenter;

import giftmodule.CheckoutGiftModule;

/**
 * Holds the checkout's gift module, which the order items screen fills through it.
 */
public class GiftModulePresenter {

    public final CheckoutGiftModule view;

    public GiftModulePresenter(CheckoutGiftModule view) {
        this.view = view;
    }
}
