/*
 * Writes an RmaOrder into the widgets that an RmaHeader exposes as public fields. Those fields and
 * the header's image loader must be set before bind runs.
 */
package rmapresenter;

import android.view.View;

import com.shoestock.R;

import rmaheaderview.RmaHeader;

import talbetra.com.napps.model.rma.RmaOrder;

/**
 * Fills the RMA header from the order; optional texts the order lacks are hidden.
 */
public class RmaHeaderPresenter {

    public final RmaHeader view;

    public RmaHeaderPresenter(RmaHeader view) {
        this.view = view;
    }

    public void bind(int maxNameLength, RmaOrder order) {
        // Without an order id the number text keeps whatever it showed before.
        if (order.getOrderId() != null) {
            view.orderId.setText(view.getContext().getString(R.string.rma_header_order_number, order.getOrderId().getOrderNumber()));
        }
        view.orderDate.setText(order.getOrderDate());
        view.productName.setText(shorten(order.getProdName(), maxNameLength));
        view.price.setText(order.getPrice());
        if (order.getOptionsTitle() == null) {
            view.optionsTitle.setVisibility(View.GONE);
        } else {
            view.optionsTitle.setText(order.getOptionsTitle());
            view.optionsTitle.setVisibility(View.VISIBLE);
        }
        view.dependency.loadImage(order.getProdImage(), view.headerImage, R.drawable.image_placeholder);
    }

    /**
     * Names longer than maxLength end in "…" at maxLength characters.
     */
    public static String shorten(String name, int maxLength) {
        // The result is exactly maxLength long: "Running Shoe Pro" (16 characters) with a
        // maxLength of 10 becomes "Running S…". With a non-empty name, maxLength must be at least
        // 1, or substring throws.
        if (name == null || name.length() <= maxLength) {
            return name;
        }
        return name.substring(0, maxLength - 1) + "…";
    }
}
