/*
 * Request body naming the gift SKUs picked for one promotion; the list is stored as passed, not
 * copied, so later changes by the caller show through.
 */
package talbetra.com.napps.model.gift;

import java.io.Serializable;
import java.util.List;

public class GiftRequest implements Serializable {

    private List<String> giftSkus;
    private String promotionId;

    public List<String> getGiftSkus() {
        return giftSkus;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setGiftSkus(List<String> giftSkus) {
        this.giftSkus = giftSkus;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
}
