/*
 * Holds the parts of an order identifier as four independent strings, each with a plain getter and
 * setter. Nothing checks, combines or formats them, so any field may stay null until its setter is
 * called.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;

public class OrderId implements Serializable {
    private String code;
    private String country;
    private String groupId;
    private String storeId;

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
