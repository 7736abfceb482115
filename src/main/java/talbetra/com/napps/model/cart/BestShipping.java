/*
 * Groups one seller with the shipping options and errors reported for it. It is a serializable
 * holder with no logic, and any of the three fields stays null until it is set.
 */
package talbetra.com.napps.model.cart;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.Error;
import talbetra.com.napps.model.Seller;
import talbetra.com.napps.model.checkout.Shipping;

public class BestShipping implements Serializable {

    /**
     * Errors and shippings are separate lists, and nothing here makes one empty when the other is
     * filled.
     */
    private List<Error> errors;
    private Seller seller;
    private List<Shipping> shippings;

    public List<Error> getErrors() {
		return errors;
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

	public void setSeller(Seller seller) {
		this.seller = seller;
	}

	public void setShippings(List<Shipping> shippings) {
		this.shippings = shippings;
	}
}
