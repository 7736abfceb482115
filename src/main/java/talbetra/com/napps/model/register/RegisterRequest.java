/*
 * A mutable body filled field by field through the setters. It nests Person, which holds the CPF,
 * names, phones and preferences, and SocialLogin, both Serializable, plus Address. Serializing the
 * request also needs Address and the nested objects to be serializable.
 */
package talbetra.com.napps.model.register;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.checkout.Address;
import talbetra.com.napps.model.checkout.Person;
import talbetra.com.napps.model.login.SocialLogin;

/**
 * Body of the register post: the account credentials, the person with their preferences, the main
 * address and, after a social login, the linked social accounts.
 */
public class RegisterRequest implements Serializable {
    private String email;
    private String password;
    /**
     * The phones and preferences travel inside the person, not as fields of their own.
     */
    private Person person;
    private Address address;
    /**
     * Stays null unless setSocialLogins is called; nothing here turns it into an empty list.
     */
    private List<SocialLogin> socialLogins;

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Person getPerson() {
        return this.person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Address getAddress() {
        return this.address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<SocialLogin> getSocialLogins() {
        return this.socialLogins;
    }

    public void setSocialLogins(List<SocialLogin> socialLogins) {
        this.socialLogins = socialLogins;
    }
}
