/*
 * Binds the view_personalization_price layout: a ConstraintLayout root and three NStyleTextView
 * children for a disclaimer, a label and a total price. inflate builds the layout and hands its
 * root to bind. bind looks each child up by id and either returns a binding holding all of them or
 * throws, naming the first one not found.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewPersonalizationPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleTextView personalizationPriceTextDisclaimer;

  @NonNull
  public final NStyleTextView personalizationPriceTextLabel;

  @NonNull
  public final NStyleTextView personalizationPriceTextTotalPrice;

  private ViewPersonalizationPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleTextView personalizationPriceTextDisclaimer,
      @NonNull NStyleTextView personalizationPriceTextLabel,
      @NonNull NStyleTextView personalizationPriceTextTotalPrice) {
    this.rootView = rootView;
    this.personalizationPriceTextDisclaimer = personalizationPriceTextDisclaimer;
    this.personalizationPriceTextLabel = personalizationPriceTextLabel;
    this.personalizationPriceTextTotalPrice = personalizationPriceTextTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalizationPriceBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on a break it still holds the id that failed. If only
    // personalization_price_text_total_price is absent, the first two lookups pass and the message
    // names that third id.
    int id;
    missingId: {
      id = R.id.personalization_price_text_disclaimer;
      // The lookup searches the root's children and their descendants, not the root itself.
      NStyleTextView personalizationPriceTextDisclaimer = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (personalizationPriceTextDisclaimer == null) {
        break missingId;
      }

      id = R.id.personalization_price_text_label;
      NStyleTextView personalizationPriceTextLabel = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (personalizationPriceTextLabel == null) {
        break missingId;
      }

      id = R.id.personalization_price_text_total_price;
      NStyleTextView personalizationPriceTextTotalPrice = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (personalizationPriceTextTotalPrice == null) {
        break missingId;
      }

      return new ViewPersonalizationPriceBinding((ConstraintLayout) rootView, personalizationPriceTextDisclaimer, personalizationPriceTextLabel, personalizationPriceTextTotalPrice);
    }
    // Reached only through a break, since the block ends in a return; id then names the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPersonalizationPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalizationPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below instead, so it is attached at most once. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_personalization_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
