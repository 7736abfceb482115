/*
 * One shipment of an order, grouping the products sent together with the seller, carrier and
 * delivery-service identifiers, the freight cost in cents, the recipient, the delivery time
 * estimate and latest delivery date, and the tracking stages recorded for it. It holds data only
 * and runs no logic. Its list fields are returned and replaced by reference.
 */
package talbetra.com.napps.model.myorders;

import java.io.Serializable;
import java.util.List;

import br.com.talbetra.exchanges.domain.model.Recipient;
import talbetra.com.napps.model.checkout.TimeToDelivery;
import br.com.talbetra.model.config.TrackingStage;

public class OrderShipping implements Serializable {
    private String carrierId;
    /**
     * deliveryDateMax is a raw string; no date parsing or comparison is done here.
     */
    private String deliveryDateMax;
    private String deliveryId;
    /**
     * Freight cost is in integer cents and is kept apart from the product totals held in
     * OrderProduct.
     */
    private int freightPriceInCents;
    private Recipient recipient;
    private String sellerId;
    private String sellerName;
    private String serviceId;
    private String serviceName;
    private TimeToDelivery timeToDelivery;
    /**
     * products and trackingStages are null until set or bound, and the setters keep the caller's
     * list rather than copying it.
     */
    private List<OrderProduct> products;
    private List<TrackingStage> trackingStages;

    public String getCarrierId() {
        return carrierId;
    }

    public String getDeliveryDateMax() {
        return deliveryDateMax;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public int getFreightPriceInCents() {
        return freightPriceInCents;
    }

    public List<OrderProduct> getProducts() {
        return products;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public TimeToDelivery getTimeToDelivery() {
        return timeToDelivery;
    }

    public List<TrackingStage> getTrackingStages() {
        return trackingStages;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setDeliveryDateMax(String deliveryDateMax) {
        this.deliveryDateMax = deliveryDateMax;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setFreightPriceInCents(int freightPriceInCents) {
        this.freightPriceInCents = freightPriceInCents;
    }

    public void setProducts(List<OrderProduct> products) {
        this.products = products;
    }

    public void setRecipient(Recipient recipient) {
        this.recipient = recipient;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setTimeToDelivery(TimeToDelivery timeToDelivery) {
        this.timeToDelivery = timeToDelivery;
    }

    public void setTrackingStages(List<TrackingStage> trackingStages) {
        this.trackingStages = trackingStages;
    }
}
