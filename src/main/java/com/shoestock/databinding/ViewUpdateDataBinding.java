/*
 * View binding for the phone update layout: a LinearLayout root with twelve required children.
 * These are the close, understood and update buttons, the old, new and confirm phone fields with
 * their input wrappers, the update and confirmation sections, a description text and a progress
 * bar. Inflation always goes through bind, which looks up every child by id. The binding is built
 * only once all twelve are found.
 */
package com.shoestock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.shoestock.R;

public final class ViewUpdateDataBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button btnCloseBottomsheet;
  @NonNull
  public final Button btnUnderstood;
  @NonNull
  public final Button btnUpdatePhone;
  @NonNull
  public final TextInputLayout inputNewPhone;
  @NonNull
  public final TextInputLayout inputNewPhoneConfirm;
  @NonNull
  public final LinearLayout layoutPhoneConfirmation;
  @NonNull
  public final LinearLayout layoutPhoneUpdate;
  @NonNull
  public final TextInputEditText textNewPhone;
  @NonNull
  public final TextInputEditText textNewPhoneConfirm;
  /**
   * The old phone is a plain EditText, unlike the two TextInputEditText fields for the new number.
   */
  @NonNull
  public final EditText textOldPhone;
  @NonNull
  public final TextView textUpdateDescription;
  /**
   * Field names are the layout ids in camel case; for example, update_data_phone_progress_bar
   * becomes updateDataPhoneProgressBar.
   */
  @NonNull
  public final ProgressBar updateDataPhoneProgressBar;
  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ViewUpdateDataBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseBottomsheet, @NonNull Button btnUnderstood, @NonNull Button btnUpdatePhone, @NonNull TextInputLayout inputNewPhone, @NonNull TextInputLayout inputNewPhoneConfirm, @NonNull LinearLayout layoutPhoneConfirmation, @NonNull LinearLayout layoutPhoneUpdate, @NonNull TextInputEditText textNewPhone, @NonNull TextInputEditText textNewPhoneConfirm, @NonNull EditText textOldPhone, @NonNull TextView textUpdateDescription, @NonNull ProgressBar updateDataPhoneProgressBar) {
    this.rootView = rootView;
    this.btnCloseBottomsheet = btnCloseBottomsheet;
    this.btnUnderstood = btnUnderstood;
    this.btnUpdatePhone = btnUpdatePhone;
    this.inputNewPhone = inputNewPhone;
    this.inputNewPhoneConfirm = inputNewPhoneConfirm;
    this.layoutPhoneConfirmation = layoutPhoneConfirmation;
    this.layoutPhoneUpdate = layoutPhoneUpdate;
    this.textNewPhone = textNewPhone;
    this.textNewPhoneConfirm = textNewPhoneConfirm;
    this.textOldPhone = textOldPhone;
    this.textUpdateDescription = textUpdateDescription;
    this.updateDataPhoneProgressBar = updateDataPhoneProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here applies the parent's layout params without attaching. The addView
    // below does the attaching, so passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_update_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first. A break therefore leaves id naming
    // the first missing child, and the later children are not searched.
    missingId: {
      id = R.id.btn_close_bottomsheet;
      // If the layout has no close button, bind stops here and throws with the name
      // btn_close_bottomsheet.
      Button btnCloseBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBottomsheet == null) {
        break missingId;
      }

      id = R.id.btn_understood;
      Button btnUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstood == null) {
        break missingId;
      }

      id = R.id.btn_update_phone;
      Button btnUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePhone == null) {
        break missingId;
      }

      id = R.id.input_new_phone;
      TextInputLayout inputNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPhone == null) {
        break missingId;
      }

      id = R.id.input_new_phone_confirm;
      TextInputLayout inputNewPhoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPhoneConfirm == null) {
        break missingId;
      }

      id = R.id.layout_phone_confirmation;
      LinearLayout layoutPhoneConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneConfirmation == null) {
        break missingId;
      }

      id = R.id.layout_phone_update;
      LinearLayout layoutPhoneUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneUpdate == null) {
        break missingId;
      }

      id = R.id.text_new_phone;
      TextInputEditText textNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textNewPhone == null) {
        break missingId;
      }

      id = R.id.text_new_phone_confirm;
      TextInputEditText textNewPhoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textNewPhoneConfirm == null) {
        break missingId;
      }

      id = R.id.text_old_phone;
      EditText textOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (textOldPhone == null) {
        break missingId;
      }

      id = R.id.text_update_description;
      TextView textUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateDescription == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twelve children exist.
      id = R.id.update_data_phone_progress_bar;
      ProgressBar updateDataPhoneProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateDataPhoneProgressBar == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new ViewUpdateDataBinding((LinearLayout) rootView, btnCloseBottomsheet, btnUnderstood, btnUpdatePhone, inputNewPhone, inputNewPhoneConfirm, layoutPhoneConfirmation, layoutPhoneUpdate, textNewPhone, textNewPhoneConfirm, textOldPhone, textUpdateDescription, updateDataPhoneProgressBar);
    }
    // The exception carries the missing id's resource name, so a layout that lost or renamed a
    // child fails at bind time instead of on first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
