/*
 * Gives typed access to the fragment_product_list layout, whose root is itself a RecyclerView.
 * inflate builds the layout and passes it to bind, which does no child lookups: it only checks the
 * root for null and casts it. The single RecyclerView is therefore stored twice, as the private
 * root behind getRoot and as the public productsRecyclerView.
 */
package br.com.talbetra.productlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.productlist.R;

import java.util.Objects;

public final class FragmentProductListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView productsRecyclerView;

    private FragmentProductListBinding(@NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.productsRecyclerView = recyclerView2;
    }

    @NonNull
    public static FragmentProductListBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView, before the cast is
        // reached.
        Objects.requireNonNull(view, "rootView");
        // A root that is not a RecyclerView throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) view;
        return new FragmentProductListBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so that attachToParent alone controls adding it, and a true attachToParent needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_product_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
