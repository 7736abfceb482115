/*
 * Holds one integer, minStockTrigger, which reads 0 when the payload omits it.
 */
package br.com.talbetra.model.config;

import java.io.Serializable;

public class ProductPage implements Serializable {

    private int minStockTrigger;

    public int getMinStockTrigger() {
        return minStockTrigger;
    }

    public void setMinStockTrigger(int minStockTrigger) {
        this.minStockTrigger = minStockTrigger;
    }
}
