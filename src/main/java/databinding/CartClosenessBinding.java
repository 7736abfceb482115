/*
 * Only the three-argument inflate exists here, so each caller names a parent and whether to
 * attach. bind resolves the five ids in a fixed order and stops with an exception at the first
 * missing one, so a built binding holds all five views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.shoestock.R;

/**
 * Binding of cart_closeness: the header with the item count and the toggle, and the card list.
 */
public final class CartClosenessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billboardList;

  @NonNull
  public final LinearLayout cartClosenessHeader;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView toggle;

  @NonNull
  public final FrameLayout toggleContainer;

  private CartClosenessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout billboardList,
      @NonNull LinearLayout cartClosenessHeader, @NonNull TextView itemCount,
      @NonNull ImageView toggle, @NonNull FrameLayout toggleContainer) {
    this.rootView = rootView;
    this.billboardList = billboardList;
    this.cartClosenessHeader = cartClosenessHeader;
    this.itemCount = itemCount;
    this.toggle = toggle;
    this.toggleContainer = toggleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartClosenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the root is added once, by the addView below, and only when
    // attachToParent is set; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.cart_closeness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartClosenessBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break id holds the failing view's id. If toggle
    // is absent, the error names R.id.toggle's resource even when toggle_container is also
    // missing, since the lookups stop there.
    missingId: {
      id = R.id.billboard_list;
      LinearLayout billboardList = ViewBindings.findChildViewById(rootView, id);
      if (billboardList == null) {
        break missingId;
      }

      id = R.id.cart_closeness_header;
      LinearLayout cartClosenessHeader = ViewBindings.findChildViewById(rootView, id);
      if (cartClosenessHeader == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_container;
      FrameLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the lookups above search beneath it.
      return new CartClosenessBinding((LinearLayout) rootView, billboardList, cartClosenessHeader,
          itemCount, toggle, toggleContainer);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
