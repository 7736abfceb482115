/*
 * Gives typed access to the module_product_list layout, a FrameLayout root holding a
 * ProductListView. inflate builds the layout and passes it to bind. bind looks up the single
 * required child by id, throws if it is absent, and only then casts the root. The root FrameLayout
 * is kept both privately for getRoot and in the public productsFrameLayout field.
 */
package br.com.talbetra.productlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.productlist.R;
import br.com.talbetra.uicomponents.productlist.ProductListView;

public final class ModuleProductListBinding implements ViewBinding {
    @NonNull
    public final ProductListView productListView;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final FrameLayout productsFrameLayout;
    @NonNull
    private final FrameLayout rootView;

    private ModuleProductListBinding(@NonNull FrameLayout frameLayout, @NonNull ProductListView productListView2, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.productListView = productListView2;
        this.productsFrameLayout = frameLayout2;
    }

    @NonNull
    public static ModuleProductListBinding bind(@NonNull View view) {
        // findChildViewById searches below view only, so productListView must be a descendant and
        // cannot be the root itself.
        int i = R.id.productListView;
        ProductListView productListView = (ProductListView) ViewBindings.findChildViewById(view, i);
        if (productListView != null) {
            // The cast happens only after the child is found, so a root that is not a FrameLayout
            // surfaces as ClassCastException rather than as the missing-view exception.
            FrameLayout frameLayout = (FrameLayout) view;
            return new ModuleProductListBinding(frameLayout, productListView, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ModuleProductListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModuleProductListBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false, so the parent only supplies layout params.
        // When attachToParent is true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.module_product_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
