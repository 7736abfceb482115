/*
 * Wraps the pickup-store settings, which getPickupStore returns as null when the payload lacks
 * them.
 */
package br.com.talbetra.model.config;

public class Freight {

    private PickupStore pickupStore;

    public PickupStore getPickupStore() {
        return this.pickupStore;
    }

    public void setPickupStore(final PickupStore pickupStore) {
        this.pickupStore = pickupStore;
    }
}
