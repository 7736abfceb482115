/*
 * A java.util.function.Consumer that clears a ProductItemViewModel's shipping info by setting it
 * to null. The shared INSTANCE has no fields, so one object serves every call.
 */
package pellenia;

import br.com.talbetra.productlist.model.ProductItemViewModel;

import java.util.function.Consumer;

public final class ShippingInfoClearer implements Consumer {
    public final static ShippingInfoClearer INSTANCE = new ShippingInfoClearer();

    @Override
    public final void accept(Object object) {
        ProductItemViewModel productItemViewModel = (ProductItemViewModel) object;
        productItemViewModel.setShippingInfo(null);
    }
}
