package cartitem;

import java.util.ArrayList;
import java.util.List;

import common.CurrencyFormatter;
import orderitemsscreen.OrderCartItemView;
import talbetra.com.napps.model.Images;
import talbetra.com.napps.model.Seller;
import talbetra.com.napps.model.cart.GiftWrapping;
import talbetra.com.napps.model.cart.Prices;
import talbetra.com.napps.model.pdp.ProductPersonalization;

/**
 * Puts one cart item's data on its row.
 */
public class CartItemPresenter {

    public final OrderCartItemView view;

    public CartItemPresenter(OrderCartItemView view) {
        this.view = view;
    }

    /**
     * The price shown is the item's final price times its quantity; the picture is the first
     * thumb, and the seller shows only when the item has one with a name.
     */
    public void bindProduct(Prices prices, int quantity, String name, Images images, Seller seller) {
        view.setName(name);
        if (prices != null) {
            view.setPrice(CurrencyFormatter.format(prices.getFinalInCents() * quantity));
        }
        if (images != null && images.getThumbs() != null && !images.getThumbs().isEmpty()) {
            view.setImage(images.getThumbs().get(0));
        }
        if (seller != null && seller.getName() != null) {
            view.setSellerName(seller.getName());
        }
    }

    /**
     * One row per variation, e.g. "Tamanho: 42".
     */
    public void addCustom(String key, String label) {
        view.addCustom(key + ": " + label);
    }

    /**
     * The personalizations' labels and values, then their total; nothing without any.
     */
    public void bindPersonalizations(List<ProductPersonalization> personalizations, Prices totalPrices) {
        if (personalizations == null || personalizations.isEmpty()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        for (ProductPersonalization personalization : personalizations) {
            labels.add(personalization.getValue() != null
                    ? personalization.getLabel() + ": " + personalization.getValue()
                    : personalization.getLabel());
        }
        int total = totalPrices != null ? totalPrices.getFinalInCents() : 0;
        view.showPersonalization(android.text.TextUtils.join(", ", labels), CurrencyFormatter.format(total));
    }

    /**
     * Shown only when the customer chose gift wrapping for the item.
     */
    public void bindGiftWrapping(GiftWrapping giftWrapping) {
        if (giftWrapping.isSelected()) {
            view.showGiftWrapping(CurrencyFormatter.format(giftWrapping.getTotalPriceInCents()));
        }
    }
}
