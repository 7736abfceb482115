package br.com.talbetra.model.config;

import talbetra.com.napps.model.checkout.Address;
import talbetra.com.napps.model.checkout.TimeToDelivery;

/**
 * Fields are null or 0 when missing from the JSON. document and mapsLink are returned as raw
 * strings with no checks here.
 */
public class Store {

    private TimeToDelivery timeToDelivery;
    /**
     * Count of days, which reads 0 when absent.
     */
    private int daysToReturn;
    private Address address;
    /**
     * Price in cents as an int, e.g. 1500 is 15.00. JSON values above 2147483647 cents, about
     * 21.47 million units, do not fit this field.
     */
    private int priceInCents;
    private String document;
    private String mapsLink;

    /**
     * @return the daysToReturn
     */
    public int getDaysToReturn() {
        return daysToReturn;
    }

    /**
     * @param daysToReturn the daysToReturn to set
     */
    public void setDaysToReturn(int daysToReturn) {
        this.daysToReturn = daysToReturn;
    }

    /**
     * @return the priceInCents
     */
    public int getPriceInCents() {
        return priceInCents;
    }

    /**
     * @param priceInCents the priceInCents to set
     */
    public void setPriceInCents(int priceInCents) {
        this.priceInCents = priceInCents;
    }

    /**
     * @return the address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * @return the timeToDelivery
     */
    public TimeToDelivery getTimeToDelivery() {
        return timeToDelivery;
    }

    /**
     * @param timeToDelivery the timeToDelivery to set
     */
    public void setTimeToDelivery(TimeToDelivery timeToDelivery) {
        this.timeToDelivery = timeToDelivery;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(final String document) {
        this.document = document;
    }

    public String getMapsLink() {
        return mapsLink;
    }

    public void setMapsLink(final String mapsLink) {
        this.mapsLink = mapsLink;
    }
}
