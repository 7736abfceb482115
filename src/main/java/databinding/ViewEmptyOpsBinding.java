/*
 * Binds the view_empty_ops layout, an empty-state block with a LinearLayout root, an image, a
 * title, a message and an action button. inflate builds the layout, adds it to the parent when
 * asked, and hands it to bind. bind finds the four children in a fixed order. It either returns a
 * binding that holds them all or throws with the resource name of the first one not found.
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
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

public final class ViewEmptyOpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleButton emptyViewActionButton;

  @NonNull
  public final NStyleImageView emptyViewImage;

  @NonNull
  public final NStyleTextView emptyViewMessage;

  @NonNull
  public final NStyleTextView emptyViewTitle;

  private ViewEmptyOpsBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleButton emptyViewActionButton, @NonNull NStyleImageView emptyViewImage,
      @NonNull NStyleTextView emptyViewMessage, @NonNull NStyleTextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewActionButton = emptyViewActionButton;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewMessage = emptyViewMessage;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyOpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyOpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_ops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyOpsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is action button, image, message, then title; for example, a layout lacking
    // both the image and the title reports only the image id.
    missingId: {
      id = R.id.empty_view_action_button;
      NStyleButton emptyViewActionButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewActionButton == null) {
        break missingId;
      }

      id = R.id.empty_view_image;
      NStyleImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.empty_view_message;
      NStyleTextView emptyViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMessage == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      NStyleTextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewEmptyOpsBinding((LinearLayout) rootView, emptyViewActionButton,
          emptyViewImage, emptyViewMessage, emptyViewTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
