package orderitemspresenter;

import orderitemsscreen.OrderItemsView;

/**
 * Holds the order items screen; the generated screen builds the item and gift rows through it.
 */
public class OrderItemsPresenter {

    public final OrderItemsView view;

    public OrderItemsPresenter(OrderItemsView view) {
        this.view = view;
    }
}
