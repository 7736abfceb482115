/*
 * Groups, for one seller, the cart items it ships, the shipping options offered, the chosen option
 * and any errors. All five fields are plain properties that are set and read without checks, and
 * the three lists stay null until set.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.Error;
import talbetra.com.napps.model.Seller;
import talbetra.com.napps.model.cart.CartItem;

public class SellerFreightItem implements Serializable {

    private List<Error> errors = null;
    private List<CartItem> items = null;
    /**
     * Held apart from shippings; nothing here makes sure it is one of the listed options.
     */
    private Shipping selectedShipping;
    private Seller seller;
    private List<Shipping> shippings = null;

    public List<Error> getErrors() {
        return errors;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public Shipping getSelectedShipping() {
        return selectedShipping;
    }

    public Seller getSeller() {
        return seller;
    }

    public List<Shipping> getShippings() {
        return shippings;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public void setSelectedShipping(Shipping selectedShipping) {
        this.selectedShipping = selectedShipping;
    }

    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    public void setShippings(List<Shipping> shippings) {
        this.shippings = shippings;
    }
}
