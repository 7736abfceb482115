/*
 * Serializable holder for one order in a return flow: an RmaOrderId key, display fields for a
 * single product, the ordered products and the RmaProduct entries picked for return. Every member
 * is a plain getter or setter, so the object does no checking, and fields start as null or 0 until
 * set.
 */
package talbetra.com.napps.model.rma;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.myorders.OrderProduct;

public class RmaOrder implements Serializable {

    /**
     * Composite key of the order; it is null until setOrderId is called, since no constructor sets
     * it.
     */
    private RmaOrderId orderId;
    private String prodName;
    private String prodSku;
    private String prodImage;
    /**
     * orderDate and price (below) are plain strings; nothing in this class parses, formats or
     * compares them.
     */
    private String orderDate;
    private String optionsTitle;
    private String price;
    private String sellerId;
    private String deliveryId;
    /**
     * products and rmaProducts are separate lists, and the getters hand back the stored list
     * itself, so a caller that edits it also changes this order.
     */
    private List<OrderProduct> products;
    private List<RmaProduct> rmaProducts;
    private int prodQtd;
    /**
     * This class defines no values for type; any int is accepted.
     */
    private int type;

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getOptionsTitle() {
        return optionsTitle;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public RmaOrderId getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public String getProdImage() {
        return prodImage;
    }

    public String getProdName() {
        return prodName;
    }

    public int getProdQtd() {
        return prodQtd;
    }

    public String getProdSku() {
        return prodSku;
    }

    public List<OrderProduct> getProducts() {
        return products;
    }

    public List<RmaProduct> getRmaProducts() {
        return rmaProducts;
    }

    public String getSellerId() {
        return sellerId;
    }

    public int getType() {
        return type;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setOptionsTitle(String optionsTitle) {
        this.optionsTitle = optionsTitle;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(RmaOrderId orderId) {
        this.orderId = orderId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProdQtd(int prodQtd) {
        this.prodQtd = prodQtd;
    }

    public void setProdSku(String prodSku) {
        this.prodSku = prodSku;
    }

    public void setProducts(List<OrderProduct> products) {
        this.products = products;
    }

    public void setRmaProducts(List<RmaProduct> rmaProducts) {
        this.rmaProducts = rmaProducts;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
