/*
 * Binds the view_on_site_button layout, whose NStyleConstraintLayout root holds an NStyleImageView
 * and an NStyleTextView exposed as final fields. inflate creates the layout and calls bind. bind
 * finds both children by id, image first and then text, and builds the object only if both exist.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewOnSiteButtonBinding implements ViewBinding {
  @NonNull
  private final NStyleConstraintLayout rootView;

  @NonNull
  public final NStyleImageView ivOnSite;

  @NonNull
  public final NStyleTextView tvOnSite;

  private ViewOnSiteButtonBinding(@NonNull NStyleConstraintLayout rootView,
      @NonNull NStyleImageView ivOnSite, @NonNull NStyleTextView tvOnSite) {
    this.rootView = rootView;
    this.ivOnSite = ivOnSite;
    this.tvOnSite = tvOnSite;
  }

  @Override
  @NonNull
  public NStyleConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnSiteButtonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. When a lookup returns null, the break leaves this value in
    // place, so the exception below names exactly the missing child, e.g. iv_on_site if the image
    // is absent.
    int id;
    missingId: {
      id = R.id.iv_on_site;
      NStyleImageView ivOnSite = (NStyleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnSite == null) {
        break missingId;
      }

      id = R.id.tv_on_site;
      NStyleTextView tvOnSite = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnSite == null) {
        break missingId;
      }

      // Casting requires the root to be an NStyleConstraintLayout; any other root class throws
      // ClassCastException.
      return new ViewOnSiteButtonBinding((NStyleConstraintLayout) rootView, ivOnSite, tvOnSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOnSiteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnSiteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the root is added only once, by the
    // addView below.
    View root = inflater.inflate(R.layout.view_on_site_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
