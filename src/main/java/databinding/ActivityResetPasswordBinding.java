/*
 * Ties the reset-password layout's button, two password fields and toolbar to typed fields.
 * inflate creates the layout and hands it to bind, which looks each view up by id and throws if
 * any is missing, so a binding never holds a null view.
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
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;
import com.shoestock.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnSendNewPassword;

  @NonNull
  public final NStyleEditText etConfirmPassword;

  @NonNull
  public final NStyleEditText etPassword;

  @NonNull
  public final NStyleToolbar tbResetPassword;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton btnSendNewPassword, @NonNull NStyleEditText etConfirmPassword, @NonNull NStyleEditText etPassword, @NonNull NStyleToolbar tbResetPassword) {
    this.rootView = rootView;
    this.btnSendNewPassword = btnSendNewPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.tbResetPassword = tbResetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params, while false keeps the root
    // detached until the addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id first, so a break leaves id naming the view that was not
    // found. For example, a layout without et_password breaks with id = R.id.et_password, and the
    // message names that resource.
    missingId: {
      id = R.id.btn_send_new_password;
      ProgressButton btnSendNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNewPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      NStyleEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      NStyleEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tb_reset_password;
      NStyleToolbar tbResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbResetPassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnSendNewPassword, etConfirmPassword, etPassword, tbResetPassword);
    }
    // Reached only through a break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
