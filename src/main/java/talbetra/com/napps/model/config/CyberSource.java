/*
 * Holds a merchant ID and an org ID as public strings, with matching getters and setters.
 */
package talbetra.com.napps.model.config;

public class CyberSource {
    public String merchantID;
    public String orgID;

    public String getMerchantID() {
        return merchantID;
    }

    public String getOrgID() {
        return orgID;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }
}
