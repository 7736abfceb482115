/*
 * A mutable bean with one getter and one setter per field; RegisterRequest carries it in the
 * register body. It is Serializable, so it serializes only while the Phone and Preference objects
 * in its lists are serializable too, and Phone is.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.List;

import br.com.talbetra.user.model.Preference;

/**
 * The customer's personal data as the account API sends and takes it: type ("NATURAL"), CPF,
 * names, gender ("M"/"F"), date of birth (API format), e-mail, phones and preferences.
 */
public class Person implements Serializable {

    /**
     * Not checked against any set of values here.
     */
    private String type;
    private String cpf;
    private String name;
    private String lastName;
    /**
     * Stored as given; "M" or "F" is not enforced.
     */
    private String gender;
    /**
     * Kept as the API's string; nothing here parses or checks it.
     */
    private String dateOfBirth;
    private String email;
    /**
     * null until set, so callers must check before iterating.
     */
    private List<Phone> phones;
    private List<Preference> preferences;
    /**
     * A plain boolean, so it is false unless set; its getter is getRegister rather than
     * isRegister.
     */
    private boolean register;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public List<Preference> getPreferences() {
        return preferences;
    }

    public void setPreferences(List<Preference> preferences) {
        this.preferences = preferences;
    }

    public boolean getRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }
}
