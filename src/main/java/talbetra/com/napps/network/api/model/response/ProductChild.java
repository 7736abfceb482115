/*
 * Describes one child variant of a product, its size label, SKU code and availability flag, as
 * bound from JSON by field name; Product keeps a list of these in its childrens field.
 */
package talbetra.com.napps.network.api.model.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductChild implements Serializable {

    private String size;

    private String skuCode;

    private boolean available;

    public String getSize() {
        return size;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
