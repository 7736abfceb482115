/*
 * Binds the video page: inflate hands the new layout to bind, which finds the player, overlay and
 * full-screen button in that order and throws on the first missing one. The constructor is public
 * too, so code that already holds the three views can build the binding without a lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.shoestock.R;

/**
 * Binding for fragment_product_video_page: the player, an overlay above it and the full-screen
 * button.
 */
public final class FragmentProductVideoPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ImageButton fullscreenButton;

  public FragmentProductVideoPageBinding(@NonNull FrameLayout rootView,
      @NonNull YouTubePlayerView youtubePlayerView, @NonNull FrameLayout overlay,
      @NonNull ImageButton fullscreenButton) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
    this.overlay = overlay;
    this.fullscreenButton = fullscreenButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only shaping its layout params; the addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductVideoPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; if overlay is missing, the break leaves R.id.overlay in id and
    // the full-screen button is not looked up.
    missingId: {
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      // All three checks passed; the cast needs a FrameLayout root.
      return new FragmentProductVideoPageBinding((FrameLayout) rootView, youtubePlayerView,
          overlay, fullscreenButton);
    }
    // Turns the id left by the break into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
