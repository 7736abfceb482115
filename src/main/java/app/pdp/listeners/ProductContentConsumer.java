/*
 * Success handler for a custom-content request: it casts the emitted value to
 * CustomContentResponse, shows the content path on the presenter's view only when it is non-empty,
 * then renders the stored product and hides loading.
 */
package app.pdp.listeners;

import br.com.talbetra.model.response.customcontent.CustomContentResponse;
import br.com.talbetra.uicomponents.text.TextUtils;

import io.reactivex.functions.Consumer;

import talbetra.com.napps.pdp.domain.ProductDomain;

public final class ProductContentConsumer implements Consumer {
    public final ProductDetailPresenter presenter;
    public final ProductDomain product;

    public ProductContentConsumer(ProductDetailPresenter presenter,
                                   ProductDomain product) {
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public final void accept(Object value) {
        // A value of another type throws ClassCastException here, before anything is shown.
        CustomContentResponse response = (CustomContentResponse) value;

        String customContentPath = response.getCustomContentPath();
        if (TextUtils.isNotNullOrEmpty(customContentPath)) {
            ((ProductView) presenter.mView).showCustomContent(customContentPath);
        }

        // Runs whether or not a path came back, so an empty path only skips the custom section.
        presenter.showProduct(product);
        ((ProductView) presenter.mView).hideLoading();
    }
}
