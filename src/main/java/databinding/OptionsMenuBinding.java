/*
 * Binds the options_menu layout: a RelativeLayout root holding a badge label and a title label.
 * The inflate overloads build the layout and pass its root to bind. bind finds both children by id
 * and throws a NullPointerException naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

public final class OptionsMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NStyleTextView badgeOptionMenu;

  @NonNull
  public final NStyleTextView optionMenuTitle;

  private OptionsMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull NStyleTextView badgeOptionMenu, @NonNull NStyleTextView optionMenuTitle) {
    this.rootView = rootView;
    this.badgeOptionMenu = badgeOptionMenu;
    this.optionMenuTitle = optionMenuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added only when attachToParent is true, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.options_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsMenuBinding bind(@NonNull View rootView) {
    int id;
    // The badge is looked up before the title, so when both are missing only the badge id is
    // reported, because the block is left at the first miss.
    missingId: {
      id = R.id.badge_option_menu;
      NStyleTextView badgeOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (badgeOptionMenu == null) {
        break missingId;
      }

      id = R.id.option_menu_title;
      NStyleTextView optionMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionMenuTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type fails this cast.
      return new OptionsMenuBinding((RelativeLayout) rootView, badgeOptionMenu, optionMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
