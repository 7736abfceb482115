/*
 * Wraps the banner_carousel_root layout, whose top view is a RelativeLayout, and holds a typed
 * reference to its RecyclerView so callers skip manual lookups. Both inflate overloads inflate the
 * layout and hand the root to bind, which resolves the child by id and builds the instance. bind
 * is public, so it can also wrap a view tree inflated elsewhere.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;

public final class BannerCarouselRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bannerCarouselRecycler;

  /**
   * Private, so instances come only from bind, which has already checked that the child exists.
   */
  private BannerCarouselRootBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bannerCarouselRecycler) {
    this.rootView = rootView;
    this.bannerCarouselRecycler = bannerCarouselRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCarouselRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCarouselRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout params.
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_carousel_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCarouselRootBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_carousel_recycler;
      RecyclerView bannerCarouselRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerCarouselRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new BannerCarouselRootBinding((RelativeLayout) rootView, bannerCarouselRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
