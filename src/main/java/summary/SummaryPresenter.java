package summary;

import giftproduct.GiftProductView;

/**
 * Holds one gift product's row, which the order items screen fills through it.
 */
public class SummaryPresenter {

    public final GiftProductView view;

    public SummaryPresenter(GiftProductView view) {
        this.view = view;
    }
}
