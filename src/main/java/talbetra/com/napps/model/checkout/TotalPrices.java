/*
 * Holds a set of price totals in integer cents and a discount percentage. Unlike Promotion in the
 * same package, it is not Serializable.
 */
package talbetra.com.napps.model.checkout;

public class TotalPrices {

    /**
     * Each value is set on its own: setting list to 10000 and discount to 2500 does not make final
     * 7500. The int percentage holds only whole numbers such as 25.
     */
    private int discountInCents;
    private int discountPercentage;
    private int finalInCents;
    private int listInCents;
    private int saleInCents;

    public int getDiscountInCents() {
        return discountInCents;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public int getFinalInCents() {
        return finalInCents;
    }

    public int getListInCents() {
        return listInCents;
    }

    public int getSaleInCents() {
        return saleInCents;
    }

    public void setDiscountInCents(int discountInCents) {
        this.discountInCents = discountInCents;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setFinalInCents(int finalInCents) {
        this.finalInCents = finalInCents;
    }

    public void setListInCents(int listInCents) {
        this.listInCents = listInCents;
    }

    public void setSaleInCents(int saleInCents) {
        this.saleInCents = saleInCents;
    }

}
