/*
 * Holds cart limits and defaults as six ints: days before a cart expires, a default installment,
 * the number of items shown in the mini cart, and the maximum quantities per cart, per item and of
 * distinct SKUs. The class only stores these values and checks none of the limits.
 */
package talbetra.com.napps.model.config;

public class Cart {

    /**
     * Every field here is a primitive int that defaults to 0 when never set, so readers cannot
     * tell an absent limit from a zero one.
     */
    private int daysToExpireCart;

    private int installmentDefault;

    private int maxItemDisplayMiniCart;

    private int maxQtyByCart;

    private int maxQtyByItem;

    private int maxQtyOfDistinctSku;

    public int getDaysToExpireCart() {
        return daysToExpireCart;
    }

    public int getInstallmentDefault() {
        return installmentDefault;
    }

    public int getMaxItemDisplayMiniCart() {
        return maxItemDisplayMiniCart;
    }

    public int getMaxQtyByCart() {
        return maxQtyByCart;
    }

    public int getMaxQtyByItem() {
        return maxQtyByItem;
    }

    public int getMaxQtyOfDistinctSku() {
        return maxQtyOfDistinctSku;
    }

    public void setDaysToExpireCart(int daysToExpireCart) {
        this.daysToExpireCart = daysToExpireCart;
    }

    public void setInstallmentDefault(int installmentDefault) {
        this.installmentDefault = installmentDefault;
    }

    public void setMaxItemDisplayMiniCart(int maxItemDisplayMiniCart) {
        this.maxItemDisplayMiniCart = maxItemDisplayMiniCart;
    }

    public void setMaxQtyByCart(int maxQtyByCart) {
        this.maxQtyByCart = maxQtyByCart;
    }

    public void setMaxQtyByItem(int maxQtyByItem) {
        this.maxQtyByItem = maxQtyByItem;
    }

    public void setMaxQtyOfDistinctSku(int maxQtyOfDistinctSku) {
        this.maxQtyOfDistinctSku = maxQtyOfDistinctSku;
    }
}
