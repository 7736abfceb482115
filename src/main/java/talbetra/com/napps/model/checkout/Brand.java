package talbetra.com.napps.model.checkout;

import java.io.Serializable;

/**
 * The product's brand, as the order and product responses carry it.
 */
public class Brand implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
