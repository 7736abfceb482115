/*
 * Binds the activity_seller_empty_test layout: a FrameLayout root containing one ProductListModule
 * view. inflate creates the view detached, attaches it only on request, and delegates to bind.
 * bind finds product_list_module by id or throws a NullPointerException carrying that id's
 * resource name.
 */
package br.com.talbetra.sellerpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.productlist.ProductListModule;
import br.com.talbetra.sellerpage.R;

public final class ActivitySellerEmptyTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProductListModule productListModule;

  private ActivitySellerEmptyTestBinding(@NonNull FrameLayout rootView,
      @NonNull ProductListModule productListModule) {
    this.rootView = rootView;
    this.productListModule = productListModule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerEmptyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerEmptyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException from addView, so
    // callers who want attachment must pass a parent.
    View root = inflater.inflate(R.layout.activity_seller_empty_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerEmptyTestBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.product_list_module;
      // The result is typed as ProductListModule by this assignment, so a view of another class
      // found under this id causes a ClassCastException rather than the missing-view error.
      ProductListModule productListModule = ViewBindings.findChildViewById(rootView, id);
      if (productListModule == null) {
        break missingId;
      }

      return new ActivitySellerEmptyTestBinding((FrameLayout) rootView, productListModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
