/*
 * Ties the welcome fragment's later label, privacy check box, privacy label and start button to
 * typed fields. inflate passes the new layout to bind, which looks the four ids up in a fixed
 * order and throws at the first missing one, so a built binding holds every view.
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
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleCheckBox;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import com.shoestock.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleTextView decideLaterLabel;

  @NonNull
  public final NStyleCheckBox privacyTermsCheck;

  @NonNull
  public final NStyleTextView privacyTermsLabel;

  @NonNull
  public final NStyleButton startButton;

  /**
   * Private: bind is the only path to a binding, so every field is checked before construction.
   */
  private FragmentWelcomeBinding(@NonNull LinearLayout rootView, @NonNull NStyleTextView decideLaterLabel, @NonNull NStyleCheckBox privacyTermsCheck, @NonNull NStyleTextView privacyTermsLabel, @NonNull NStyleButton startButton) {
    this.rootView = rootView;
    this.decideLaterLabel = decideLaterLabel;
    this.privacyTermsCheck = privacyTermsCheck;
    this.privacyTermsLabel = privacyTermsLabel;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached, with parent shaping layout params; the root joins the parent only through
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the view last looked up. For example, with privacy_terms_check absent,
    // id is R.id.privacy_terms_check, and the label and button are never searched.
    missingId: {
      id = R.id.decide_later_label;
      NStyleTextView decideLaterLabel = ViewBindings.findChildViewById(rootView, id);
      if (decideLaterLabel == null) {
        break missingId;
      }

      id = R.id.privacy_terms_check;
      NStyleCheckBox privacyTermsCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsCheck == null) {
        break missingId;
      }

      id = R.id.privacy_terms_label;
      NStyleTextView privacyTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsLabel == null) {
        break missingId;
      }

      id = R.id.start_button;
      NStyleButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new FragmentWelcomeBinding((LinearLayout) rootView, decideLaterLabel, privacyTermsCheck, privacyTermsLabel, startButton);
    }
    // getResourceName gives the missing view's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
