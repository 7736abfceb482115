/*
 * Holds the result of a cart call as a list of cart items and a list of errors. Both are null
 * until set, and nothing requires either one to be filled.
 */
package talbetra.com.napps.model.cart;

import java.io.Serializable;
import java.util.List;

public class CartResponse implements Serializable {

    private List<CartItem> items = null;
    private List<br.com.talbetra.model.Error> errors = null;

    public List<br.com.talbetra.model.Error> getErrors() {
        return errors;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public void setErrors(List<br.com.talbetra.model.Error> errors) {
        this.errors = errors;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

}
