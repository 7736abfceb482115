/*
 * Receives product-load results for attribute selection and forwards them to an AttributeView,
 * hiding the loading state on both the success path and the error path.
 */
package app.pdp.attributes;

import app.pdp.mapper.ProductDomainMapperKt;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.pdp.Product;
import talbetra.com.napps.pdp.domain.ProductDomain;

public class AttributePresenter extends BasePresenter {

    public String productCode;

    public AttributePresenter(RestClient api, AttributeView view) {
        super(api, view);
    }

    @Override
    public void handleResponse(Object outcome) {
        Product product = (Product) outcome;
        AttributeView mView = (AttributeView) this.mView;
        mView.hideLoading();

        // A null product only ends loading; otherwise it is mapped to a ProductDomain before
        // display.
        if (product != null) {
            ProductDomain productDomain = ProductDomainMapperKt.toProductDomain(product);
            mView.showProduct(productDomain);
        }
    }

    @Override
    public void handleResponseError(Object outcome) {
        AttributeView mView = (AttributeView) this.mView;
        mView.hideLoading();
        // The error is reported with the presenter's current request id.
        mView.showNetworkError(mRequestId);
    }
}
