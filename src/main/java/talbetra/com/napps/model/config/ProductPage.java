/*
 * Wraps one int, minStockTrigger, with a getter and a setter; it is 0 when never set.
 */
package talbetra.com.napps.model.config;

import java.io.Serializable;

public class ProductPage implements Serializable {

    private int minStockTrigger;

    public int getMinStockTrigger() {
        return minStockTrigger;
    }

    public void setMinStockTrigger(int minStockTrigger){
        this.minStockTrigger = minStockTrigger;
    }
}
