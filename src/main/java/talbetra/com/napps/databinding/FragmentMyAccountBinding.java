/*
 * View binding for fragment_my_account. inflate builds the layout and hands it to bind. bind looks
 * up the single required child, list_option_my_account, and throws when it is absent.
 */
package talbetra.com.napps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.shoestock.R;

public final class FragmentMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listOptionMyAccount;

  private FragmentMyAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listOptionMyAccount) {
    this.rootView = rootView;
    this.listOptionMyAccount = listOptionMyAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; attaching happens below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: break skips the return and falls through to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.list_option_my_account;
      LinearLayout listOptionMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (listOptionMyAccount == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or the cast fails.
      return new FragmentMyAccountBinding((LinearLayout) rootView, listOptionMyAccount);
    }
    // The message names the missing view by its resource name, for example the package, "id/" and
    // list_option_my_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
