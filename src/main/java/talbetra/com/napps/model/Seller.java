package talbetra.com.napps.model;

import java.io.Serializable;

/**
 * The seller of a price, cart item or freight entry as the API sends it; nesthoesDelivery is set
 * by the app from the item's own delivery flag.
 */
public class Seller implements Serializable {

    private String id;
    private String name;
    private boolean nesthoesDelivery;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isNesthoesDelivery() {
        return nesthoesDelivery;
    }

    public void setNesthoesDelivery(boolean nesthoesDelivery) {
        this.nesthoesDelivery = nesthoesDelivery;
    }
}
