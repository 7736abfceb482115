/*
 * Carries an add-to-cart payload: an optional coupon plus the list of requested items. Both start
 * null and are stored by reference exactly as given.
 */
package talbetra.com.napps.model.cart;

import java.util.List;

import talbetra.com.napps.network.api.model.request.Coupon;

public class AddToCartRequest {

    private Coupon coupon;
    private List<RequestItem> items = null;

    public Coupon getCoupon() {
        return coupon;
    }

    public List<RequestItem> getItems() {
        return items;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setItems(List<RequestItem> items) {
        this.items = items;
    }
}
