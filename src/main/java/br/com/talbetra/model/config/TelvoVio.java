/*
 * Holds one integer, maxProducts, which is 0 until it is set or parsed.
 */
package br.com.talbetra.model.config;

import java.io.Serializable;

public class TelvoVio implements Serializable {

    private int maxProducts;

    public int getMaxProducts() {
        return maxProducts;
    }

    public void setMaxProducts(final int maxProducts) {
        this.maxProducts = maxProducts;
    }
}
