/*
 * Binds the view_text_range_slider layout: a range slider, minimum and maximum labels, two text
 * input layouts with their edit texts, and a Space, all under a ConstraintLayout root. inflate
 * creates the tree, attaches it to a parent only when asked, and passes the root to bind. bind
 * resolves the eight children one by one. It either builds the holder with every field set or
 * throws naming the first id it could not find, so a caller never sees a partly filled binding.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleRangeSlider;
import br.com.talbetra.ui.custom.customview.NStyleTextInputLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewTextRangeSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleEditText maximumEdt;

  @NonNull
  public final NStyleEditText minimumEdt;

  @NonNull
  public final NStyleRangeSlider rangeSlider;

  @NonNull
  public final NStyleTextView rangeSliderMaximumLabel;

  @NonNull
  public final NStyleTextInputLayout rangeSliderMaximumLayout;

  @NonNull
  public final NStyleTextView rangeSliderMinimumLabel;

  @NonNull
  public final NStyleTextInputLayout rangeSliderMinimumLayout;

  @NonNull
  public final Space space;

  private ViewTextRangeSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleEditText maximumEdt, @NonNull NStyleEditText minimumEdt,
      @NonNull NStyleRangeSlider rangeSlider, @NonNull NStyleTextView rangeSliderMaximumLabel,
      @NonNull NStyleTextInputLayout rangeSliderMaximumLayout,
      @NonNull NStyleTextView rangeSliderMinimumLabel,
      @NonNull NStyleTextInputLayout rangeSliderMinimumLayout, @NonNull Space space) {
    this.rootView = rootView;
    this.maximumEdt = maximumEdt;
    this.minimumEdt = minimumEdt;
    this.rangeSlider = rangeSlider;
    this.rangeSliderMaximumLabel = rangeSliderMaximumLabel;
    this.rangeSliderMaximumLayout = rangeSliderMaximumLayout;
    this.rangeSliderMinimumLabel = rangeSliderMinimumLabel;
    this.rangeSliderMinimumLayout = rangeSliderMinimumLayout;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextRangeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The returned root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextRangeSliderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_range_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextRangeSliderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name it.
    int id;
    // Each step stores the id first and then searches for it, and that order is what lets the
    // shared exception below name the failing view. The lookup order is maximum_edt, minimum_edt,
    // range_slider, the two maximum views, the two minimum views, then space.
    missingId: {
      id = R.id.maximum_edt;
      NStyleEditText maximumEdt = ViewBindings.findChildViewById(rootView, id);
      if (maximumEdt == null) {
        break missingId;
      }

      id = R.id.minimum_edt;
      NStyleEditText minimumEdt = ViewBindings.findChildViewById(rootView, id);
      if (minimumEdt == null) {
        break missingId;
      }

      id = R.id.range_slider;
      NStyleRangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.range_slider_maximum_label;
      NStyleTextView rangeSliderMaximumLabel = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderMaximumLabel == null) {
        break missingId;
      }

      id = R.id.range_slider_maximum_layout;
      // The edit texts are looked up by their own ids across the whole tree, not inside their
      // input layouts. Each one only has to exist somewhere below the root.
      NStyleTextInputLayout rangeSliderMaximumLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderMaximumLayout == null) {
        break missingId;
      }

      id = R.id.range_slider_minimum_label;
      NStyleTextView rangeSliderMinimumLabel = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderMinimumLabel == null) {
        break missingId;
      }

      id = R.id.range_slider_minimum_layout;
      NStyleTextInputLayout rangeSliderMinimumLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderMinimumLayout == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is required too: removing it from the layout makes bind throw for the space id.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ViewTextRangeSliderBinding((ConstraintLayout) rootView, maximumEdt, minimumEdt,
          rangeSlider, rangeSliderMaximumLabel, rangeSliderMaximumLayout, rangeSliderMinimumLabel,
          rangeSliderMinimumLayout, space);
    }
    // For example, if range_slider is absent but both edit texts exist, id is range_slider here,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
