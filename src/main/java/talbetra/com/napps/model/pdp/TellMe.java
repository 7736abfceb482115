/*
 * Mutable holder pairing a name and email with a SKU, a sent flag and an array of Error entries.
 * It has plain accessors and no validation.
 */
package talbetra.com.napps.model.pdp;

import br.com.talbetra.model.Error;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TellMe implements Serializable {
    private String email;

    /**
     * Gson maps this field to the JSON key ERRORS rather than errors, and leaves it null when that
     * key is absent.
     */
    @SerializedName("ERRORS")
    private Error[] errors;
    private String name;
    /**
     * Starts false until it is set or deserialized.
     */
    private boolean sent;
    private String sku;

    public String getEmail() {
        return this.email;
    }

    public Error[] getErrors() {
        return this.errors;
    }

    public String getName() {
        return this.name;
    }

    public String getSku() {
        return this.sku;
    }

    public boolean isSent() {
        return this.sent;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrors(Error[] errors) {
        this.errors = errors;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
