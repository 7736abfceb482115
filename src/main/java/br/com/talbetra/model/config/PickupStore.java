package br.com.talbetra.model.config;

import java.util.ArrayList;

/**
 * enabled reads false when absent from the JSON.
 */
public class PickupStore {

    private boolean enabled;

    /**
     * Declared as ArrayList, so Gson creates an ArrayList. It is null, not empty, when the key is
     * missing.
     */
    private ArrayList<Store> physicalStores;

    /**
     * @return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return the physicalStores
     */
    public ArrayList<Store> getPhysicalStores() {
        return physicalStores;
    }

    /**
     * @param physicalStores the physicalStores to set
     */
    public void setPhysicalStores(ArrayList<Store> physicalStores) {
        this.physicalStores = physicalStores;
    }

}
