package orderitemspresenter;

import java.util.List;

import talbetra.com.napps.model.gift.GiftProduct;

/**
 * Reads a gift product's images.
 */
public final class ProductImageHelper {

    private ProductImageHelper() {
    }

    /**
     * The thumb at index, or null when the product has no such thumb.
     */
    public static String getThumb(GiftProduct product, int index) {
        if (product.getImages() == null) {
            return null;
        }
        List<String> thumbs = product.getImages().getThumbs();
        return thumbs != null && index < thumbs.size() ? thumbs.get(index) : null;
    }
}
