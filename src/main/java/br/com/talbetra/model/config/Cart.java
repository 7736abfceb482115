/*
 * Holds cart limits and defaults as plain integers: per-item and per-cart quantity caps, a cap on
 * distinct SKUs, how many items the mini cart displays, a default installment value and days until
 * a cart expires. Nothing here enforces the limits or checks them against each other.
 */
package br.com.talbetra.model.config;

public class Cart {

    /**
     * Every field starts at 0 and has no initializer, so a 0 read back may simply mean the payload
     * omitted the key.
     */
    private int maxQtyByItem;
    private int maxQtyByCart;
    private int maxQtyOfDistinctSku;
    private int maxItemDisplayMiniCart;
    private int installmentDefault;
    private int daysToExpireCart;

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

    public void setDaysToExpireCart(final int daysToExpireCart) {
        this.daysToExpireCart = daysToExpireCart;
    }

    public void setInstallmentDefault(final int installmentDefault) {
        this.installmentDefault = installmentDefault;
    }

    public void setMaxItemDisplayMiniCart(final int maxItemDisplayMiniCart) {
        this.maxItemDisplayMiniCart = maxItemDisplayMiniCart;
    }

    public void setMaxQtyByCart(final int maxQtyByCart) {
        this.maxQtyByCart = maxQtyByCart;
    }

    public void setMaxQtyByItem(final int maxQtyByItem) {
        this.maxQtyByItem = maxQtyByItem;
    }

    public void setMaxQtyOfDistinctSku(final int maxQtyOfDistinctSku) {
        this.maxQtyOfDistinctSku = maxQtyOfDistinctSku;
    }
}
