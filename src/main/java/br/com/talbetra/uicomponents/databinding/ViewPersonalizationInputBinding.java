/*
 * Binds the view_personalization_input layout, a ConstraintLayout root holding two
 * NStyleTextInputLayout fields, two NStyleEditText fields and four NStyleTextView labels. bind
 * first casts the root, then looks up the eight children by id in a fixed order. It builds the
 * object only if every lookup succeeds; the first failure ends the search and throws with that
 * child's resource name. Both inflate overloads funnel into bind, so the same checks apply whether
 * the root was inflated here or elsewhere.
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

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleTextInputLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewPersonalizationInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, so changes made through containerInputs also show
   * up on getRoot().
   */
  @NonNull
  public final ConstraintLayout containerInputs;

  @NonNull
  public final NStyleTextView maxCharactersNameLabel;

  @NonNull
  public final NStyleTextView maxCharactersNumberLabel;

  @NonNull
  public final NStyleTextView namePriceLabel;

  @NonNull
  public final NStyleTextView numberPriceLabel;

  @NonNull
  public final NStyleEditText personalizationEditTextName;

  @NonNull
  public final NStyleEditText personalizationEditTextNumber;

  @NonNull
  public final NStyleTextInputLayout personalizationInputLayoutName;

  @NonNull
  public final NStyleTextInputLayout personalizationInputLayoutNumberLabel;

  private ViewPersonalizationInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerInputs,
      @NonNull NStyleTextView maxCharactersNameLabel,
      @NonNull NStyleTextView maxCharactersNumberLabel, @NonNull NStyleTextView namePriceLabel,
      @NonNull NStyleTextView numberPriceLabel,
      @NonNull NStyleEditText personalizationEditTextName,
      @NonNull NStyleEditText personalizationEditTextNumber,
      @NonNull NStyleTextInputLayout personalizationInputLayoutName,
      @NonNull NStyleTextInputLayout personalizationInputLayoutNumberLabel) {
    this.rootView = rootView;
    this.containerInputs = containerInputs;
    this.maxCharactersNameLabel = maxCharactersNameLabel;
    this.maxCharactersNumberLabel = maxCharactersNumberLabel;
    this.namePriceLabel = namePriceLabel;
    this.numberPriceLabel = numberPriceLabel;
    this.personalizationEditTextName = personalizationEditTextName;
    this.personalizationEditTextNumber = personalizationEditTextNumber;
    this.personalizationInputLayoutName = personalizationInputLayoutName;
    this.personalizationInputLayoutNumberLabel = personalizationInputLayoutNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalizationInputBinding bind(@NonNull View rootView) {
    // The root layout doubles as the inputs container.
    ConstraintLayout containerInputs = (ConstraintLayout) rootView;

    // Updated before each lookup so that, when a lookup returns null and the block is left by
    // break, it still identifies the missing child. If personalization_edit_text_name is absent,
    // the four lookups before it have passed and the message names that id.
    int id;
    // Labeled block: control cannot fall off its end, because its last statement returns, so only
    // a break lands on the error path after it.
    missingId: {
      id = R.id.max_characters_name_label;
      // Each lookup also casts, so a child with the right id but another class throws
      // ClassCastException rather than reaching the missing-id path.
      NStyleTextView maxCharactersNameLabel = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (maxCharactersNameLabel == null) {
        break missingId;
      }

      id = R.id.max_characters_number_label;
      NStyleTextView maxCharactersNumberLabel = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (maxCharactersNumberLabel == null) {
        break missingId;
      }

      id = R.id.name_price_label;
      NStyleTextView namePriceLabel = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (namePriceLabel == null) {
        break missingId;
      }

      id = R.id.number_price_label;
      NStyleTextView numberPriceLabel = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (numberPriceLabel == null) {
        break missingId;
      }

      id = R.id.personalization_edit_text_name;
      NStyleEditText personalizationEditTextName = (NStyleEditText) ViewBindings.findChildViewById(rootView, id);
      if (personalizationEditTextName == null) {
        break missingId;
      }

      id = R.id.personalization_edit_text_number;
      NStyleEditText personalizationEditTextNumber = (NStyleEditText) ViewBindings.findChildViewById(rootView, id);
      if (personalizationEditTextNumber == null) {
        break missingId;
      }

      id = R.id.personalization_input_layout_name;
      NStyleTextInputLayout personalizationInputLayoutName = (NStyleTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (personalizationInputLayoutName == null) {
        break missingId;
      }

      id = R.id.personalization_input_layout_number_label;
      NStyleTextInputLayout personalizationInputLayoutNumberLabel = (NStyleTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (personalizationInputLayoutNumberLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast repeats the one already done
      // for containerInputs, so it cannot fail here.
      return new ViewPersonalizationInputBinding((ConstraintLayout) rootView, containerInputs, maxCharactersNameLabel, maxCharactersNumberLabel, namePriceLabel, numberPriceLabel, personalizationEditTextName, personalizationEditTextNumber, personalizationInputLayoutName, personalizationInputLayoutNumberLabel);
    }
    // getResourceName turns the numeric id into the package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPersonalizationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalizationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. attachToParent is applied below, so attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_personalization_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
