/*
 * Wraps a single int, maxProducts, with a getter and a setter; it reads 0 until set.
 */
package talbetra.com.napps.model.config;

import java.io.Serializable;

public class TelvoVio implements Serializable {

    private int maxProducts;

    public int getMaxProducts() {
        return maxProducts;
    }

    public void setMaxProducts(int maxProducts) {
        this.maxProducts = maxProducts;
    }
}
