/*
 * Holds whether store pickup is enabled and the list of physical stores, typed as ArrayList so
 * callers receive that concrete class.
 */
package talbetra.com.napps.model.config;

import java.util.ArrayList;

public class PickupStore {

    private boolean enabled;
    private ArrayList<Store> physicalStores;

    public ArrayList<Store> getPhysicalStores() {
        return physicalStores;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPhysicalStores(ArrayList<Store> physicalStores) {
        this.physicalStores = physicalStores;
    }
}
