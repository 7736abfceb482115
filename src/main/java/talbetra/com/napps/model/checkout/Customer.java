/*
 * Describes the buyer inside a checkout reply: catalog, country, store id, email, uuid, a Person
 * and an Address, each filled by Gson from its annotated key, plus a list of errors for the
 * customer. It has only getters and setters and performs no checks.
 */
package talbetra.com.napps.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Customer implements Serializable {

    @SerializedName("catalog")
    private String catalog;
    @SerializedName("country")
    private String country;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("email")
    private String email;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("person")
    private Person person;
    /**
     * This address belongs to the customer and is read apart from the address fields of
     * CheckoutResponse; nothing here links them.
     */
    @SerializedName("address")
    private Address address;
    /**
     * Has its own errors list under the single key "errors", with no "ERRORS" alternate. It stays
     * null when the key is absent.
     */
    @SerializedName("errors")
    private List<talbetra.com.napps.model.Error> errors = null;

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<talbetra.com.napps.model.Error> getErrors() {
        return errors;
    }

    public void setErrors(List<talbetra.com.napps.model.Error> errors) {
        this.errors = errors;
    }

}
