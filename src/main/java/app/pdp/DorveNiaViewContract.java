/*
 * Methods called on the mini product view, extending the base view contract. They show the
 * product, seller and details, bind attributes, record the selected parent, track selections and
 * add a SKU to the cart. DorveNiaView implements it, and its showProduct with eurekaModal and its
 * showMessage do nothing.
 */
package app.pdp;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.pdp.domain.ParentDomain;
import talbetra.com.napps.pdp.domain.ProductDomain;
import talbetra.com.napps.pdp.domain.SellerDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;

import org.jetbrains.annotations.NotNull;

public interface DorveNiaViewContract extends BaseContract.BaseView {

	void addSkuToCart(SkuDomain sku);

	void onDismiss();

	void showProduct(@NotNull ProductDomain productDomain, boolean eurekaModal);

	void onParentSelected(ParentDomain parentDomain);

	void trackSelection(SkuDomain skuDomain, ParentDomain parentDomain,
                        ProductDomain productDomain, SellerDomain sellerDomain);

	void showMessage(String skuCode, String product);

	void bindProduct(ProductDomain productDomain);

	/**
	 * DorveNiaView stores this parent and needs it, with the product, before it reports an add to
	 * cart.
	 */
	void setSelectedParent(ParentDomain parentDomain);

	void showProductDetails(SkuDomain skuDomain, ParentDomain parentDomain,
                            ProductDomain productDomain, SellerDomain sellerDomain);

	void showSeller(SellerDomain sellerDomain);

}
