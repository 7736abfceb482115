/*
 * Pairs a product sku with a seller id; unlike the other classes here it is not Serializable and
 * has no Gson annotations.
 */
package talbetra.com.napps.model.checkout;

public class MatchedItem {
    private String sku;
    private String sellerId;

    public String getSellerId() { return sellerId; }

    public String getSku() {
        return sku;
    }

    public void setSellerId(String sellerId) { this.sellerId = sellerId; }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
