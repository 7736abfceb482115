/*
 * Serializable checkout address. It carries street, locality, recipient and document fields, the
 * shipping types for the address, optional business hours and any errors reported for it. Each
 * field has its own getter and setter, with no validation or formatting, and fields read null or
 * false until set. Under Gson's default naming, field names serve as JSON keys, except for the
 * error list.
 */
package talbetra.com.napps.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.Error;

public class Address implements Serializable {

    private String id;
    /**
     * Zip codes and street numbers are strings, so leading zeros and suffixes such as 12A are kept
     * unchanged.
     */
    private String zipCode;
    private String neighborhood;
    private String colony;
    private String streetName;
    private String streetNumber;
    private String additionalInfo;
    private String city;
    private String country;
    private String reference;
    private String recipientName;
    private String document;
    private List<String> shippingTypes;
    /**
     * Boxed Boolean, so it has three states: null when absent, or true or false when set. Unboxing
     * a null into boolean throws NullPointerException.
     */
    private Boolean          changeAddress;
    private String betweenStreet;
    /**
     * The array is stored and returned by reference, so editing the array obtained from
     * getBusinessHours changes this address's contents.
     */
    private String[]         businessHours;
    private String           streetType;
    private String           state;
    private String           name;
    private String           internalNumber;
    /**
     * Gson reads and writes this list under the upper-case key ERRORS, so a lower-case errors key
     * in the JSON does not fill it.
     */
    @SerializedName("ERRORS")
    private List<Error> errors;
    /**
     * Primitive, so an address with no value for this flag counts as not main rather than unknown.
     */
    private boolean mainAddress;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getBetweenStreet() {
        return betweenStreet;
    }

    public String[] getBusinessHours() {
        return businessHours;
    }

    public Boolean getChangeAddress() {
        return changeAddress;
    }

    public String getCity() {
        return city;
    }

    public String getColony() {
        return colony;
    }

    public String getCountry() {
        return country;
    }

    public String getDocument() {
        return document;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public String getId() {
        return id;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public String getName() {
        return name;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getReference() {
        return reference;
    }

    public List<String> getShippingTypes() {
        return shippingTypes;
    }

    public String getState() {
        return state;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getStreetType() {
        return streetType;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isMainAddress() {
        return mainAddress;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setBetweenStreet(String betweenStreet) {
        this.betweenStreet = betweenStreet;
    }

    public void setBusinessHours(String[] businessHours) {
        this.businessHours = businessHours;
    }

    public void setChangeAddress(Boolean changeAddress) {
        this.changeAddress = changeAddress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColony(String colony) {
        this.colony = colony;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public void setMainAddress(boolean mainAddress) {
        this.mainAddress = mainAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setShippingTypes(List<String> shippingTypes) {
        this.shippingTypes = shippingTypes;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
