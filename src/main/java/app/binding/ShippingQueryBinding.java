/*
 * Pairs a LinearLayout root with a ShippingQueryView. Callers get the query view as a typed field
 * and the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import talbetra.com.napps.shipping.ShippingQueryView;

public final class ShippingQueryBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * Final and marked non-null, so callers need no null check once the binding is constructed.
     */
    @NonNull public final ShippingQueryView shippingQueryView;

    public ShippingQueryBinding(@NonNull LinearLayout rootView, @NonNull ShippingQueryView shippingQueryView) {
        this.rootView = rootView;
        this.shippingQueryView = shippingQueryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
