/*
 * Binds the views of the fragment_welcome_help layout: a LinearLayout root with two NStyleTextView
 * labels and an NStyleButton. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each child by id and builds the binding only when all three are found;
 * otherwise it throws, naming the first id it could not find. getRoot returns the layout root for
 * the caller to show or attach.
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
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import com.shoestock.R;

public final class FragmentWelcomeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleTextView backLabel;

  @NonNull
  public final NStyleButton callFacBtn;

  @NonNull
  public final NStyleTextView welcomeHelpLabel;

  private FragmentWelcomeHelpBinding(@NonNull LinearLayout rootView, @NonNull NStyleTextView backLabel, @NonNull NStyleButton callFacBtn, @NonNull NStyleTextView welcomeHelpLabel) {
    this.rootView = rootView;
    this.backLabel = backLabel;
    this.callFacBtn = callFacBtn;
    this.welcomeHelpLabel = welcomeHelpLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the parent only supplies layout params,
    // and the view is added by hand below; parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_welcome_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeHelpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order, and any break leaves id holding the first id
    // not found, which the lines after the block turn into a resource name for the exception.
    missingId: {
      id = R.id.back_label;
      NStyleTextView backLabel = ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }

      id = R.id.call_fac_btn;
      NStyleButton callFacBtn = ViewBindings.findChildViewById(rootView, id);
      if (callFacBtn == null) {
        break missingId;
      }

      id = R.id.welcome_help_label;
      NStyleTextView welcomeHelpLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHelpLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentWelcomeHelpBinding((LinearLayout) rootView, backLabel, callFacBtn, welcomeHelpLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
