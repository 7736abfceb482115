package giftpresenter;

import giftpromotion.GiftPromotionView;

/**
 * Holds one gift promotion's block, which the order items screen fills through it.
 */
public class GiftPromotionPresenter {

    public final GiftPromotionView view;

    public GiftPromotionPresenter(GiftPromotionView view) {
        this.view = view;
    }
}
