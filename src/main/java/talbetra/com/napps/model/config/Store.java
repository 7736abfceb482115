/*
 * Describes one physical store: a document string, an address, a maps link, a price in cents, days
 * to return and a TimeToDelivery. The class only stores these values and validates none of them.
 */
package talbetra.com.napps.model.config;

import talbetra.com.napps.model.checkout.Address;
import talbetra.com.napps.model.checkout.TimeToDelivery;

public class Store {

    private String document;
    private Address address;
    private String mapsLink;
    /**
     * Held in cents as an int, so a value that is never set reads as 0.
     */
    private int priceInCents;
    /**
     * Also 0 when never set.
     */
    private int daysToReturn;
    private TimeToDelivery timeToDelivery;

    public Address getAddress() {
        return address;
    }

    public int getDaysToReturn() {
        return daysToReturn;
    }

    public String getDocument() {
        return document;
    }

    public String getMapsLink() {
        return mapsLink;
    }

    public int getPriceInCents() {
        return priceInCents;
    }

    public TimeToDelivery getTimeToDelivery() {
        return timeToDelivery;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setDaysToReturn(int daysToReturn) {
        this.daysToReturn = daysToReturn;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setMapsLink(String mapsLink) {
        this.mapsLink = mapsLink;
    }

    public void setPriceInCents(int priceInCents) {
        this.priceInCents = priceInCents;
    }

    public void setTimeToDelivery(TimeToDelivery timeToDelivery) {
        this.timeToDelivery = timeToDelivery;
    }
}
