/*
 * Serializable user record that joins an Address, a Person, a list of Option preferences, an
 * email, a uuid and a creation date held as a raw String. It has plain accessors and nothing
 * derived between the fields.
 */
package talbetra.com.napps.model.user;

import talbetra.com.napps.model.checkout.Address;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.checkout.Person;
import talbetra.com.napps.model.register.Option;

public class User implements Serializable {
    /**
     * Single-letter codes. No member of this class reads them.
     */
    public static final String FEMALE_CODE = "F";
    public static final String MALE_CODE = "M";
    private Address address;
    /**
     * Kept unparsed, so any date format or parsing is up to the caller.
     */
    private String dateCreated;
    private String email;
    /**
     * The getter returns the stored reference itself, so callers share and can mutate the same
     * list. It is null until set.
     */
    private List<Option> options;
    private Person person;
    private String uuid;

    public Address getAddress() {
        return this.address;
    }

    public String getDateCreated() {
        return this.dateCreated;
    }

    public String getEmail() {
        return this.email;
    }

    public List<Option> getOptions() {
        return this.options;
    }

    public Person getPerson() {
        return this.person;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
