package talbetra.com.napps.model.checkout;

import java.io.Serializable;

/**
 * The product's brand, as the order and product responses carry it.
 */
public class Brand implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
