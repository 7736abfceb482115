/*
 * One flag for whether gift wrapping is supported; its getter is named isIsSupported, not
 * isSupported.
 */
package talbetra.com.napps.model.pdp;

import java.io.Serializable;

public class GiftWrapping implements Serializable {

    private boolean isSupported;

    public boolean isIsSupported() {
        return isSupported;
    }

    public void setIsSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }
}
