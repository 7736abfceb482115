/*
 * Wraps the combo_box_view layout, exposing its FrameLayout root and the TextInputLayout and
 * AutoCompleteTextView inside it. inflate creates the views and hands the root to bind, which
 * resolves both children by ID and throws naming the first one it cannot find, so both public
 * fields are non-null once the constructor has run.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.uicomponents.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * a {@link ViewBinding} for the {@link FrameLayout} layout file
 * {@code combo_box_view.xml}.
 */
public final class ComboBoxViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The {@link TextInputLayout} payload view with ID {@code combo_box_textInputLayout}.
   */
  @NonNull
  public final TextInputLayout comboBoxTextInputLayout;

  /**
   * The {@link AutoCompleteTextView} payload view with ID {@code combo_box_textView}.
   */
  @NonNull
  public final AutoCompleteTextView comboBoxTextView;

  private ComboBoxViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout comboBoxTextInputLayout,
      @NonNull AutoCompleteTextView comboBoxTextView) {
    this.rootView = rootView;
    this.comboBoxTextInputLayout = comboBoxTextInputLayout;
    this.comboBoxTextView = comboBoxTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ComboBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater even when the view is not attached. With
    // attachToParent true the view is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.combo_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboBoxViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // The text input layout is checked before the text view, so if both are missing the error
    // reports combo_box_textInputLayout.
    missingId: {
      id = R.id.combo_box_textInputLayout;
      TextInputLayout comboBoxTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (comboBoxTextInputLayout == null) {
        break missingId;
      }

      id = R.id.combo_box_textView;
      AutoCompleteTextView comboBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (comboBoxTextView == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException for any other root type.
      return new ComboBoxViewBinding((FrameLayout) rootView, comboBoxTextInputLayout, comboBoxTextView);
    }
    // id still holds the ID of the lookup that failed when the break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
