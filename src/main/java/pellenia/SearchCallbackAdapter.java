/*
 * A Function7 that forwards a product click to the adapter's click listener and then runs the
 * adapter's refresh callback. It casts the seven untyped arguments, in order, to search option,
 * tracking info, search term, item view model, click action, variant and a Long. It returns
 * Unit.INSTANCE.
 */
package pellenia;

import br.com.talbetra.productlist.model.ProductItemViewModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function7;

import tracking.ProductTrackingInfo;

@SuppressWarnings("javadoc")
public final class SearchCallbackAdapter implements Function7 {
    public final ProductListAdapter callbacks;
    public SearchCallbackAdapter(ProductListAdapter productListAdapter) {
        this.callbacks = productListAdapter;
    }

    @Override
    public final Object invoke(Object object, Object object1, Object object2, Object object3, Object object4, Object object5, Object object6) {
        ProductListAdapter adapter = this.callbacks;
        String searchOption = (String) object;
        ProductTrackingInfo trackingInfo = (ProductTrackingInfo) object1;
        String searchTerm = (String) object2;
        ProductItemViewModel productItemViewModel = (ProductItemViewModel) object3;
        Integer clickAction = (Integer) object4;
        Integer variant = (Integer) object5;
        Long flag = (Long) object6;
        // The listener is fetched from the adapter on each call, so one set after construction
        // still takes effect. A null listener is skipped without error.
        ProductListAdapter.ProductClickListener productClickListener = adapter.getUrlTransformer();
        if (productClickListener != null) {
            productClickListener.onProductClick(searchOption, trackingInfo, searchTerm, productItemViewModel, clickAction, variant, flag);
        }
        // The refresh callback runs after the click is forwarded, and it runs even when no
        // listener is set. A null callback is skipped.
        Function0<Unit> function0 = adapter.getOnRefresh();
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
