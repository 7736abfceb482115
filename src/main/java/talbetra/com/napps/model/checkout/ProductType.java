package talbetra.com.napps.model.checkout;

import java.io.Serializable;

/**
 * The product's type, as the order and product responses carry it.
 */
public class ProductType implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
