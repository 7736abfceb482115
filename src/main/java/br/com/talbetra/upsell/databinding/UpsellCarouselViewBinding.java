/*
 * Binds the upsell_carousel_view layout, a LinearLayout with a TabLayout, an NStyleTextView and a
 * ViewPager2, to typed fields. inflate builds the view and optionally attaches it before handing
 * it to bind. bind requires all three children and otherwise throws a NullPointerException naming
 * the first id not found.
 */
package br.com.talbetra.upsell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.upsell.R;

import com.google.android.material.tabs.TabLayout;

public final class UpsellCarouselViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout upsellTabLayout;

  @NonNull
  public final NStyleTextView upsellTextTitle;

  @NonNull
  public final ViewPager2 upsellViewPager;

  private UpsellCarouselViewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout upsellTabLayout, @NonNull NStyleTextView upsellTextTitle,
      @NonNull ViewPager2 upsellViewPager) {
    this.rootView = rootView;
    this.upsellTabLayout = upsellTabLayout;
    this.upsellTextTitle = upsellTextTitle;
    this.upsellViewPager = upsellViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsellCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent supplies layout params, and the addView below runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.upsell_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellCarouselViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run tab layout, text, then pager; id always holds the id being searched, so the
    // break leaves the missing one for the message after the block.
    missingId: {
      id = R.id.upsell_tab_layout;
      TabLayout upsellTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (upsellTabLayout == null) {
        break missingId;
      }

      id = R.id.upsell_text_title;
      NStyleTextView upsellTextTitle = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (upsellTextTitle == null) {
        break missingId;
      }

      id = R.id.upsell_view_pager;
      ViewPager2 upsellViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (upsellViewPager == null) {
        break missingId;
      }

      return new UpsellCarouselViewBinding((LinearLayout) rootView, upsellTabLayout,
          upsellTextTitle, upsellViewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
