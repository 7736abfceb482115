/*
 * Binds the coupon page layout, whose one required child is the CustomWebview. inflate goes
 * through bind, so a layout lacking the web view fails at once instead of yielding a binding with
 * a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_webview.CustomWebview;

import com.shoestock.R;

public final class FragmentCouponPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebview containerCouponPageWebview;

  private FragmentCouponPageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomWebview containerCouponPageWebview) {
    this.rootView = rootView;
    this.containerCouponPageWebview = containerCouponPageWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, and attachToParent decides the addView below; the
    // one-argument form always passes null and false, so it never attaches.
    View root = inflater.inflate(R.layout.fragment_coupon_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponPageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the web view's id for the message below.
    missingId: {
      id = R.id.container_coupon_page_webview;
      CustomWebview containerCouponPageWebview = ViewBindings.findChildViewById(rootView, id);
      if (containerCouponPageWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new FragmentCouponPageBinding((LinearLayout) rootView, containerCouponPageWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
