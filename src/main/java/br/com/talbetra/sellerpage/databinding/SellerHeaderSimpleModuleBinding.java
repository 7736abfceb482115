/*
 * Binds the seller_header_simple_module layout: a RelativeLayout root holding a
 * SellerHeaderSimple, a loader ProgressBar, a more button and a QualityStampView. inflate builds
 * the view unattached, attaches it when asked, and passes it to bind. bind finds the four children
 * by id in the order header, loader, more, quality stamp, and throws a NullPointerException naming
 * the first missing id. The root is exposed twice, through getRoot and through sellerSimpleRoot,
 * and both hold the same object.
 */
package br.com.talbetra.sellerpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.sellerpage.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.uicomponents.qualitystamp.QualityStampView;
import br.com.talbetra.uicomponents.seller.SellerHeaderSimple;

public final class SellerHeaderSimpleModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SellerHeaderSimple sellerSimpleHeader;

  @NonNull
  public final ProgressBar sellerSimpleLoader;

  @NonNull
  public final NStyleButton sellerSimpleMore;

  @NonNull
  public final QualityStampView sellerSimpleQualityStamp;

  /**
   * Same instance as rootView, since bind assigns the cast root to this field rather than looking
   * it up.
   */
  @NonNull
  public final RelativeLayout sellerSimpleRoot;

  private SellerHeaderSimpleModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull SellerHeaderSimple sellerSimpleHeader, @NonNull ProgressBar sellerSimpleLoader,
      @NonNull NStyleButton sellerSimpleMore,
      @NonNull QualityStampView sellerSimpleQualityStamp,
      @NonNull RelativeLayout sellerSimpleRoot) {
    this.rootView = rootView;
    this.sellerSimpleHeader = sellerSimpleHeader;
    this.sellerSimpleLoader = sellerSimpleLoader;
    this.sellerSimpleMore = sellerSimpleMore;
    this.sellerSimpleQualityStamp = sellerSimpleQualityStamp;
    this.sellerSimpleRoot = sellerSimpleRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerHeaderSimpleModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerHeaderSimpleModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.seller_header_simple_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerHeaderSimpleModuleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.seller_simple_header;
      SellerHeaderSimple sellerSimpleHeader = ViewBindings.findChildViewById(rootView, id);
      if (sellerSimpleHeader == null) {
        break missingId;
      }

      id = R.id.seller_simple_loader;
      // A view under this id that is not a ProgressBar fails the assignment with
      // ClassCastException rather than taking the missing-view exit.
      ProgressBar sellerSimpleLoader = ViewBindings.findChildViewById(rootView, id);
      if (sellerSimpleLoader == null) {
        break missingId;
      }

      id = R.id.seller_simple_more;
      NStyleButton sellerSimpleMore = ViewBindings.findChildViewById(rootView, id);
      if (sellerSimpleMore == null) {
        break missingId;
      }

      id = R.id.seller_simple_quality_stamp;
      QualityStampView sellerSimpleQualityStamp = ViewBindings.findChildViewById(rootView, id);
      if (sellerSimpleQualityStamp == null) {
        break missingId;
      }

      // Taken from the root itself instead of by lookup, so this field can never trigger the
      // missing-view error.
      RelativeLayout sellerSimpleRoot = (RelativeLayout) rootView;

      return new SellerHeaderSimpleModuleBinding((RelativeLayout) rootView, sellerSimpleHeader,
          sellerSimpleLoader, sellerSimpleMore, sellerSimpleQualityStamp, sellerSimpleRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
