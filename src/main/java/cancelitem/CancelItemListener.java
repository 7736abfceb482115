/*
 * Adds or removes a product in the activity's selectedProducts as its row is checked or unchecked.
 * Adding skips a product already present, so repeated checks leave one entry. Removing a product
 * that is absent does nothing.
 */
package cancelitem;

import talbetra.com.napps.model.myorders.OrderProduct;

/**
 * Keeps the screen's selection in step with the checked rows.
 */
public class CancelItemListener {

    public final RmaCancelItemActivity activity;

    public CancelItemListener(RmaCancelItemActivity activity) {
        this.activity = activity;
    }

    public void onItemChecked(OrderProduct product, boolean checked) {
        if (checked) {
            if (!activity.selectedProducts.contains(product)) {
                activity.selectedProducts.add(product);
            }
        } else {
            activity.selectedProducts.remove(product);
        }
    }
}
