/*
 * Presenter-side contract for the product detail page, typed on Product through BaseInteraction:
 * loading a product by SKU and postal code, rendering product, parent, shipping, stamps, video,
 * ads carousel and SKU selection, and lifecycle steps such as unbind, resetView and hideSkeleton.
 */
package app.pdp.listeners;

import br.com.talbetra.model.domain.product.ClosenessDomain;
import br.com.talbetra.model.domain.stamp.StampDomain;
import br.com.talbetra.shipping.model.ShippingModel;

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct;

import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.pdp.Product;
import talbetra.com.napps.pdp.domain.ParentDomain;
import talbetra.com.napps.pdp.domain.PriceDomain;
import talbetra.com.napps.pdp.domain.ProductDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;

public interface ProductInteraction extends BaseContract.BaseInteraction<Product> {
    void showMessage(String message);

    void showSizes(List<String> sizes);

    void getProduct(String sku, String postalCode);

    ParentDomain getParent(ProductDomain product);

    void showProduct(ProductDomain product);

    void showAdsCarousel(String title, List<LorneRelCarouselProduct> products);

    /**
     * Shipping options arrive together with the zip code, seller name and price they were quoted
     * for.
     */
    void showShipping(String zipCode, String sellerName, List<ShippingModel> shippings,
                      PriceDomain price);

    /**
     * The only method here that returns text; it maps a quantity and an age-group code to a label.
     */
    String getStockLabel(int availableQuantity, int ageGroupCode);

    void showVideo(String video);

    void showStamps(List<StampDomain> stamps);

    void clearSelection();

    void showSelectedSku(SkuDomain sku);

    /**
     * The selected SKU is passed alongside the close alternatives.
     */
    void showClosenessSkus(ArrayList<ClosenessDomain> closenessSkus, SkuDomain selectedSku);

    void showTitle(String title);

    void showSku(SkuDomain skuDomain);

    void unbind();

    void showContent();

    void hideSkeleton();

    void resetView();
}
