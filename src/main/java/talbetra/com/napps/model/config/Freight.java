/*
 * Wraps the pickup-store settings, with one getter and one setter.
 */
package talbetra.com.napps.model.config;

public class Freight {

    private PickupStore pickupStore;

    public PickupStore getPickupStore() {
        return pickupStore;
    }

    public void setPickupStore(PickupStore pickupStore) {
        this.pickupStore = pickupStore;
    }
}
