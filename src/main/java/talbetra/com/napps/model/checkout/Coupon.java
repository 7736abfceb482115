/*
 * Describes a coupon code, a Message about it and flags for whether it was used and whether it is
 * valid, read from and written to JSON under the annotated keys.
 */
package talbetra.com.napps.model.checkout;

import com.google.gson.annotations.SerializedName;
import talbetra.com.napps.network.api.model.request.Message;

import java.io.Serializable;

public class Coupon implements Serializable {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private Message message;
    @SerializedName("used")
    private boolean used;
    @SerializedName("valid")
    private boolean valid;

    /**
     * Builds a coupon from a code, marked as not used and valid. Gson does not run this
     * constructor when reading JSON, because the class has no no-argument constructor, so a reply
     * without "used" or "valid" leaves that flag false.
     */
    public Coupon(String code) {
        this.code = code;
        this.used = false;
        this.valid = true;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
