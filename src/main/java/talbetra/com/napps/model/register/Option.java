/*
 * Mutable, Serializable bean that ties six boolean flags to a store id: newsletter, push
 * notification, order push, SMS order, WhatsApp newsletter and WhatsApp order. Its is, get and set
 * accessors only read and write fields, with no derived values or checks. User holds a list of
 * these.
 */
package talbetra.com.napps.model.register;

import java.io.Serializable;

public class Option implements Serializable {
    /**
     * Every flag starts false, so a flag absent from Gson input reads as false rather than
     * failing.
     */
    private boolean newsletter;
    private boolean pushNotification;
    private boolean pushNotificationOrder;
    private boolean smsOrder;
    /**
     * The only non-boolean field, and null until set or deserialized.
     */
    private String storeId;
    private boolean whatsappNewsletter;
    private boolean whatsappOrder;

    public String getStoreId() {
        return this.storeId;
    }

    public boolean isNewsletter() {
        return this.newsletter;
    }

    public boolean isPushNotification() {
        return this.pushNotification;
    }

    public boolean isPushNotificationOrder() {
        return this.pushNotificationOrder;
    }

    public boolean isSmsOrder() {
        return this.smsOrder;
    }

    public boolean isWhatsappNewsletter() {
        return this.whatsappNewsletter;
    }

    public boolean isWhatsappOrder() {
        return this.whatsappOrder;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public void setPushNotification(boolean pushNotification) {
        this.pushNotification = pushNotification;
    }

    public void setPushNotificationOrder(boolean pushNotificationOrder) {
        this.pushNotificationOrder = pushNotificationOrder;
    }

    public void setSmsOrder(boolean smsOrder) {
        this.smsOrder = smsOrder;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setWhatsappNewsletter(boolean whatsappNewsletter) {
        this.whatsappNewsletter = whatsappNewsletter;
    }

    public void setWhatsappOrder(boolean whatsappOrder) {
        this.whatsappOrder = whatsappOrder;
    }
}
