/*
 * View binding for the fragment_order_list layout. inflate builds the layout and delegates to
 * bind. bind looks up the three required child views by id and wraps them together with the root
 * FrameLayout. A missing view makes bind throw rather than return a partial binding.
 */
package talbetra.com.napps.myorders.orderlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shoestock.R;

import talbetra.com.napps.view.EmptyView;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView myOrderRecycler;

  @NonNull
  public final SwipeRefreshLayout orderListSwipeRefresh;

  private FragmentOrderListBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView myOrderRecycler, @NonNull SwipeRefreshLayout orderListSwipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.myOrderRecycler = myOrderRecycler;
    this.orderListSwipeRefresh = orderListSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout params, and
    // it is then added by hand. Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and the method returns
    // only when all three views are found.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.my_order_recycler;
      RecyclerView myOrderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myOrderRecycler == null) {
        break missingId;
      }

      id = R.id.order_list_swipe_refresh;
      SwipeRefreshLayout orderListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderListSwipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentOrderListBinding((FrameLayout) rootView, emptyView, myOrderRecycler,
          orderListSwipeRefresh);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
