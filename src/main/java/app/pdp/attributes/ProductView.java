/*
 * Contract for a screen that loads a product: loading state, network errors by request id, and
 * product and SKU display.
 */
package app.pdp.attributes;

import talbetra.com.napps.pdp.domain.ProductDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;

public interface ProductView {
    void showLoading();

    void hideLoading();

    void showNetworkError(int requestId);

    void showProduct(ProductDomain productDomain);

    void showSku(SkuDomain skuDomain);
}
